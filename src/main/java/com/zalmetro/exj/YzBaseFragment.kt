/*
 * A base Fragment that builds its ViewBinding by reflection from the subclass's type argument. It
 * also acts as a main-thread coroutine scope tied to the view, and passes clicks through a
 * one-second throttle to widgetClick. onAttach stores the context, onCreateView creates the job
 * and binding, and onViewCreated calls init. onResume calls loadNet the first time and refreshNet
 * after that. onDestroyView cancels the job and resets the first-load flag, so a recreated view
 * loads again.
 */
package com.zalmetro.exj

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext

abstract class YzBaseFragment<T : ViewBinding> : Fragment(), View.OnClickListener, CoroutineScope {
    /**
     * This reads the lateinit job, so using the scope before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private lateinit var job: Job
    lateinit var mContext: Context
    lateinit var binding: T
    var mContextView: View? = null
    var lastClick: Long = 0

    val TAG: String by lazy { this::class.java.simpleName }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new Job for each view gives coroutines launched for it a parent that onDestroyView
        // cancels; a view created again after the back stack gets a live one.
        job = Job()
        // The binding class is the first type argument of the concrete subclass
        with((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>) {
            // A view a subclass kept in mContextView is detached from its old parent and returned
            // as is. No new inflation happens, and binding keeps its earlier value.
            if (mContextView != null) {
                (mContextView!!.parent as ViewGroup).removeView(mContextView)
                return mContextView
            }
            // This calls the generated static inflate(LayoutInflater, ViewGroup, boolean), and
            // Boolean::class.java supplies the primitive boolean. attachToParent is false because
            // the fragment manager adds the view itself.
            binding = getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflater, container, false) as T
            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    abstract fun init()

    open fun startActivity(clz: Class<*>?) {
        startActivity(clz, null)
    }

    open fun startActivity(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent()
        // activity!! requires the fragment to be attached, and clz must be non-null.
        intent.setClass(activity!!, clz!!)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun onClick(v: View?) {
        if (fastClick()) {
            widgetClick(v!!)
        }
    }

    /**
     * A click is accepted when more than 1000 ms have passed since the last accepted one. For
     * example, clicks at 5000 and 6001 pass, but one at 5800 is dropped and lastClick stays 5000.
     */
    private fun fastClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time - lastClick > 1000) {
            lastClick = time
            return true
        }
        return false
    }

    abstract fun widgetClick(v: View)

    var isFirstLoad = true
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            loadNet()
            isFirstLoad = false
        } else {
            refreshNet()
        }
    }

    abstract fun loadNet()
    open fun refreshNet() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // The flag is reset so that the next onResume after the view is recreated calls loadNet
        // rather than refreshNet.
        isFirstLoad = true
        job.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) resources
        super.onConfigurationChanged(newConfig)
    }
}
