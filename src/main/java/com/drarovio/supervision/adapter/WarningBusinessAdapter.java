/*
 * Lists the WSBusinessBean.DetailBean entries in the base adapter's mList, showing the module
 * name, a title built from the rate days, and the undone and today counts. The module name is
 * looked up in the Modules map and tidied, falling back to the bean's raw module value. Tapping a
 * nonzero undone count opens WSEnterpriseListActivity with that name and the bean's ids.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.entity.Modules;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.struct.warning.WSBusinessBean;
import com.drarovio.supervision.ui.warning.WSEnterpriseListActivity;

/**
 * 预警业务列表适配器
 */
public class WarningBusinessAdapter extends BaseRecyclerViewAdapter {

    public WarningBusinessAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ws_business, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder vholder = (ViewHolder) holder;
        final WSBusinessBean.DetailBean bean = (WSBusinessBean.DetailBean) mList.get(position);

        // The cast assumes Modules.getModules() maps module values to String names; a missing key
        // gives null and so an empty module.
        final String moduleName = (String) Modules.getModules().get(bean.getModule());
        // Newlines and asterisks are removed so the stored display name shows as one plain line.
        final String module = moduleName == null ? "" : moduleName
                .replace("\n", "")
                .replace("*", "");
        // An empty cleaned name falls back to the raw module value, which is the same rule used
        // for the title passed on click.
        vholder.itemModule.setText(TextUtils.isEmpty(module) ? bean.getModule() : module);

        // The rate days are substituted into the warning_submission_morethan_x format string.
        vholder.itemTitle.setText(mContext.getString(R.string.warning_submission_morethan_x, bean.getRate_days()));

        vholder.itemUndoCount.setText(String.valueOf(bean.getUndone_count()));
        vholder.itemDoCount.setText(String.valueOf(bean.getToday_count()));

        // Only the undone count is tappable. With zero undone the tap is ignored; otherwise the
        // activity gets "title" and "ids" in its Bundle through JumpUtils.toSpecActivity.
        vholder.itemUndoCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getUndone_count() > 0) {
                    Bundle b = new Bundle();
                    b.putString("title", TextUtils.isEmpty(module) ? bean.getModule() : module);
                    b.putStringArrayList("ids", bean.getIds());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, b);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_module) TextView itemModule;
        @BindView(R.id.item_title) TextView itemTitle;
        @BindView(R.id.item_undo_count) TextView itemUndoCount;
        @BindView(R.id.item_do_count) TextView itemDoCount;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
