/*
 * Feeds Bank records into a banner carousel: the banner library calls onCreateHolder to inflate
 * one viewholder_bank row per page and onBindView to fill it, and BankViewHolder.bindData turns
 * each Bank into an account-type label, a bank number passed through formatHideBankNo, and the
 * bank name.
 */
package cn.calromex.qyunbill.adapter.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.calromex.qyunbill.R;
import cn.calromex.qyunbill.bean.Bank;
import cn.calromex.qyunbill.databinding.ViewholderBankBinding;
import cn.calromex.qyunbill.utils.StringUtil;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BankBannerAdapter extends BannerAdapter<Bank, BankBannerAdapter.BankViewHolder> {

    public BankBannerAdapter(List<Bank> mData) {
        super(mData);
    }

    @Override
    public BankViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because the banner's RecyclerView attaches each
        // holder view itself; parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindView(BankViewHolder holder, Bank data, int position, int size) {
        holder.bindData(data, position);
    }

    public class BankViewHolder extends RecyclerView.ViewHolder {

        private ViewholderBankBinding binding;
        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ViewholderBankBinding.bind(itemView);
        }

        /**
         * The label is a prefix chosen by thirdType (1, 2, or anything else) plus a suffix chosen
         * by city; for example thirdType 2 with city "1" gives the second prefix followed by the
         * virtual-account suffix.
         */
        public void bindData(Bank data, int position) {
            StringBuilder builder = new StringBuilder();

            if (data.getThirdType() == 1) {
                builder.append("众邦");
            } else if (data.getThirdType() == 2) {
                builder.append("通联");
            } else {
                builder.append("其他");
            }
            // Comparing from the literal keeps a null city from throwing; null or any value other
            // than "1" gets the bank-card suffix.
            if ("1".equals(data.getCity())) {
                builder.append("虚拟账户");
            } else {
                builder.append("银行卡账户");
            }
            binding.textView3.setText(builder.toString());
            binding.bankNo.setText(StringUtil.INSTANCE.formatHideBankNo(data.getBankno()));
            binding.bankName.setText(data.getBankname());
        }
    }
}
