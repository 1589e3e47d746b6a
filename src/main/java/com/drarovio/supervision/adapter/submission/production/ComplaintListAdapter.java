/*
 * Shows ComplaintBean records as rows in a RecyclerView. onCreateViewHolder inflates
 * item_p_complaint for each row, and the ViewHolder's fields are filled by its binding class.
 * onBindViewHolder then copies one bean from the shared mList into those views. The enterprise
 * name and remark rows are hidden when empty, and attachment images open a PhotoViewPicker at the
 * tapped image. A tap or long press on the row reports code 1 or 2, with the position and the
 * bean, to mClickListener; mContext, mList and mClickListener come from BaseRecyclerViewAdapter.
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
import com.drarovio.supervision.struct.submission.production.ComplaintBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class ComplaintListAdapter extends BaseRecyclerViewAdapter
{
	public ComplaintListAdapter(Context context)
	{
		super(context);
	}

	@Override
	public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// The parent is passed so the row gets the right layout params, but attachToRoot is false
		// because RecyclerView adds the view itself.
		return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_complaint, parent, false));
	}

	@Override
	public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position)
	{
		ViewHolder viewHolder = (ViewHolder) holder;
		// The cast assumes every entry in mList is a ComplaintBean; any other type throws
		// ClassCastException here.
		final ComplaintBean bean = (ComplaintBean) mList.get(position);

		//企业名称
		if (TextUtils.isEmpty(bean.getEnterprise_name()))
			viewHolder.itemEnterprise.setVisibility(View.GONE);
		else
		{
			// VISIBLE is set again because a recycled holder may have been hidden by an earlier
			// bean that had no enterprise name.
			viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
			viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
		}

		//目标时间(类型)
		viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
		//投诉人
		viewHolder.itemComplainant.setText(bean.getComplainant());
		//投诉人电话
		viewHolder.itemPhone.setText(bean.getPhone());
		//产品名称
		viewHolder.itemName.setText(bean.getName());
		//批号
		viewHolder.itemBatchnumber.setText(bean.getBatch_number());
		//生产日期
		viewHolder.itemProductiontime.setText(bean.getProduction_time());
		//规格
		viewHolder.itemSpec.setText(bean.getSpecification());
		//数量
		viewHolder.itemAmount.setText(bean.getAmount());
		//处理时间
		viewHolder.itemHandletime.setText(bean.getHandle_time());
		//经手人
		viewHolder.itemHandler.setText(bean.getHandler());
		//内容
		viewHolder.itemContent.setText(bean.getContent());
		//处理方式
		viewHolder.itemHandleMethod.setText(bean.getHandle());
		//处理结果
		viewHolder.itemResult.setText(bean.getResult());
		//备注
		if (TextUtils.isEmpty(bean.getRemark()))
			viewHolder.itemRemark.setVisibility(View.GONE);
		else
		{
			// This undoes a GONE left over from a recycled row whose remark was empty.
			viewHolder.itemRemark.setVisibility(View.VISIBLE);
			viewHolder.itemRemark.setText(bean.getRemark());
		}

		//图片集合
		final ArrayList imgs = bean.getAttachments();
		// The list goes to the view as it is, with no null or empty check here. How an empty row
		// looks is decided by MultiImageView.
		viewHolder.itemImgs.setList(imgs);
		viewHolder.itemImgs.setOnItemClickListener(new MultiImageView.OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int index)
			{
				// Uses the final local imgs, so each row's listener works on that row's own
				// attachment list and starts at the tapped index.
				new PhotoViewPicker.Builder(mContext, imgs)
						.setStartPosition(index)
						.build();
			}
		});

		//点击事件
		viewHolder.itemView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The listener may be unset. The position passed is the one captured when this row
				// was bound.
				if (mClickListener != null)
					mClickListener.onItemClick(1, position, bean);
			}
		});

		viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick(View v)
			{
				if (mClickListener != null)
					mClickListener.onItemClick(2, position, bean);
				// Returning true consumes the long press, so the plain click handler does not also
				// fire for the same touch.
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
		@BindView(R.id.item_complainant)
		FormTextView itemComplainant;
		@BindView(R.id.item_phone)
		FormTextView itemPhone;
		@BindView(R.id.item_name)
		FormTextView itemName;
		@BindView(R.id.item_productiontime)
		FormTextView itemProductiontime;
		@BindView(R.id.item_amount)
		FormTextView itemAmount;
		@BindView(R.id.item_spec)
		FormTextView itemSpec;
		@BindView(R.id.item_batchnumber)
		FormTextView itemBatchnumber;
		@BindView(R.id.item_handletime)
		FormTextView itemHandletime;
		@BindView(R.id.item_handler)
		FormTextView itemHandler;
		@BindView(R.id.item_content)
		FormTextView itemContent;
		@BindView(R.id.item_handleMethod)
		FormTextView itemHandleMethod;
		@BindView(R.id.item_result)
		FormTextView itemResult;
		@BindView(R.id.item_remark)
		FormTextView itemRemark;
		@BindView(R.id.item_imgs)
		MultiImageView itemImgs;

		public ViewHolder(View itemView)
		{
			super(itemView);
		}
	}
}
