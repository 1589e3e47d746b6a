/*
 * Shows DefectHandleBean records as RecyclerView rows inflated from item_p_defecthandle, with the
 * ViewHolder's fields filled by its binding class. onBindViewHolder copies one bean from mList
 * into the views, hiding the enterprise name and remark when they are empty. It differs from the
 * complaint list in showing a report number and description, and in hiding the image strip when
 * there are no attachments. A tap or long press on the row sends code 1 or 2, the position and the
 * bean to mClickListener.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.submission.production.DefectHandleBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class DefectListAdapter extends BaseRecyclerViewAdapter
{
	public DefectListAdapter(Context context)
	{
		super(context);
	}

	@Override
	public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// attachToRoot is false because RecyclerView attaches the row itself. The parent still
		// supplies the layout params.
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_defecthandle, parent, false));
	}

	@Override
	public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position)
	{
		ViewHolder viewHolder = (ViewHolder) holder;
		// Every mList entry must be a DefectHandleBean, or this cast throws.
		final DefectHandleBean bean = (DefectHandleBean) mList.get(position);

		//企业名称
		if (TextUtils.isEmpty(bean.getEnterprise_name()))
			viewHolder.itemEnterprise.setVisibility(View.GONE);
		else
		{
			// VISIBLE is reset because a recycled holder may still be GONE from a bean with no
			// enterprise name.
			viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
			viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
		}

		//目标时间(类型)
		viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType_flag() + ")");
		//产品名称
		viewHolder.itemName.setText(bean.getName());
		//规格
		viewHolder.itemSpec.setText(bean.getSpecification());
		//数量
		viewHolder.itemAmount.setText(bean.getAmount());
		//批号
		viewHolder.itemBatchnumber.setText(bean.getBatch_number());
		//生产日期
		viewHolder.itemProductiontime.setText(bean.getProduction_time());
		//检验报告编号
		viewHolder.itemReportno.setText(bean.getReport_no());
		//不合格项目描述
		viewHolder.itemDesc.setText(bean.getDescription());
		//处理结果
		viewHolder.itemResult.setText(bean.getResult());
		//备注
		if (TextUtils.isEmpty(bean.getRemark()))
			viewHolder.itemRemark.setVisibility(View.GONE);
		else
		{
			// This restores visibility on a recycled row that an empty remark had hidden.
			viewHolder.itemRemark.setVisibility(View.VISIBLE);
			viewHolder.itemRemark.setText(bean.getRemark());
		}

		//图片集合
		final ArrayList imgs = bean.getAttachments();
		// When the list is null or empty, the image view is hidden instead of being given the
		// list and the tap listener.
		if (imgs != null && imgs.size() > 0)
		{
			// VISIBLE is set again because the same holder may have been hidden by an earlier bean
			// with no attachments.
			viewHolder.itemImgs.setVisibility(View.VISIBLE);
			viewHolder.itemImgs.setList(imgs);
			viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener()
			{
				@Override
				public void onItemClick(View view, int index)
				{
					// The final local imgs ties each listener to the list of the bean it was bound
					// with, starting at the tapped index.
					new PhotoViewPicker.Builder(mContext, imgs)
							.setStartPosition(index)
							.build();
				}
			});
		}
		else
			viewHolder.itemImgs.setVisibility(View.GONE);

		//点击事件
		viewHolder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Code 1 marks a plain tap. The position is the value captured at bind time.
				if (mClickListener != null)
					mClickListener.onItemClick(1, position, bean);
			}
		});

		//长按事件
		viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				if (mClickListener != null)
					mClickListener.onItemClick(2, position, bean);
				// True consumes the long press, so no click follows it.
				return true;
			}
		});
	}

	class ViewHolder extends BaseRecyclerViewHolder
	{
		@BindView(R.id.item_enterprise)
		FormTextView itemEnterprise;
		@BindView(R.id.item_target_time)
		FormTextView itemTargetTime;
		@BindView(R.id.item_name)
		FormTextView itemName;
		@BindView(R.id.item_amount)
		FormTextView itemAmount;
		@BindView(R.id.item_spec)
		FormTextView itemSpec;
		@BindView(R.id.item_productiontime)
		FormTextView itemProductiontime;
		@BindView(R.id.item_batchnumber)
		FormTextView itemBatchnumber;
		@BindView(R.id.item_reportno)
		FormTextView itemReportno;
		@BindView(R.id.item_desc)
		FormTextView itemDesc;
		@BindView(R.id.item_result)
		FormTextView itemResult;
		@BindView(R.id.item_remark)
		FormTextView itemRemark;
		@BindView(R.id.imgs)
		MultiImageView itemImgs;

		public ViewHolder(View itemView)
		{
			super(itemView);
		}
	}
}
