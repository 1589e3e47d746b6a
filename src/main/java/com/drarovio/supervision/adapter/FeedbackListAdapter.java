/*
 * Lists user feedback entries, each showing contact, phone, platform with version, content and
 * time. A tap on the phone row can open the dialer. The platform name comes from a linear search
 * of the version_platform_flag list obtained through ActManager.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.utils.NumberUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.DictionaryBean;
import com.drarovio.supervision.struct.FeedbackInfo;

import java.util.List;

public class FeedbackListAdapter extends BaseRecyclerViewAdapter {


    public FeedbackListAdapter(Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_platform_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseholder, int pos) {
        ViewHolder holder = (ViewHolder) baseholder;
        // Declared final so the phone listener reads this row's feedback. The listener is replaced
        // on every bind, so a recycled holder dials the new entry.
        final FeedbackInfo info = (FeedbackInfo) mList.get(pos);

        holder.itemName.setText(info.getContact());
        holder.itemPhone.setText(info.getPhone());
        // An unmatched platform flag yields an empty name, so the row then shows only the
        // bracketed version, for example "(V)" for version V.
        holder.itemPlatform.setText(getPlatform(info.getPlatformFlag()) + "(" + info.getVersion() + ")");
        holder.itemContent.setText(info.getContent());
        holder.itemDate.setText(info.getLogTime());

        holder.itemPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = info.getPhone();

                // The dial intent starts only for numbers that NumberUtils accepts as a cell or
                // fixed phone. Any other value makes the tap do nothing.
                if (NumberUtils.isCellPhone(phone) || NumberUtils.isFixedPhone(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    /**
     * Walks the list in order and returns the value of the first entry whose key equals
     * platformFlag. An empty list, or no match, returns the empty string. The list is fetched
     * again on every call, which means once per bound row.
     */
    private String getPlatform(int platformFlag) {
        List<DictionaryBean.TypeFlag> platform = ActManager.getDirectory(mContext).version_platform_flag;

        for (int i = 0; i < platform.size(); i++) {
            if (platform.get(i).getKey() == platformFlag) {
                return platform.get(i).getValue();
            }
        }

        return "";
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_name)
        FormTextView itemName;
        @BindView(R.id.item_phone)
        FormTextView itemPhone;
        @BindView(R.id.item_platform)
        FormTextView itemPlatform;
        @BindView(R.id.item_content)
        FormTextView itemContent;
        @BindView(R.id.item_date)
        FormTextView itemDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
