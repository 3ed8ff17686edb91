/*
 * Callback with one method for each picture source: taking a picture with the camera, or picking
 * one from the album.
 */
package cn.calromex.qyunbill.inteface

interface OnPictureSourceSelectListener {
    fun onPictureFromTheCamera()

    fun onPictureFromTheAlbum()
}
