/*
 * Lists inspection results one row per checked item, and accepts four bean types in mList. Three
 * are tested by type: CheckCommonBean.ListBean, SuperviseItemBean.ItemInfo and
 * CheckWorkshopCommonBean.ListBean. Anything else is treated as CheckDrugsBean.ListBean. Each row
 * shows the title plus any remark, and a square photo sized to the screen when showAddPic is on
 * and the bean has a photo. The two types with selectOption prefix a colored verdict. Taps on a
 * row's remark and picture buttons reach mClickListener as action 0 or 1 with the row's adapter
 * position.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dc.spannablehelper.ChangeItem;
import com.dc.spannablehelper.SpannableHelper;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.struct.check.CheckCommonBean;
import com.drarovio.supervision.struct.check.CheckDrugsBean;
import com.drarovio.supervision.struct.check.CheckWorkshopCommonBean;
import com.drarovio.supervision.struct.supervise.SuperviseItemBean;

import org.jetbrains.annotations.NotNull;

public class CheckResultAdapter extends BaseRecyclerViewAdapter {

    /**
     * When false, every row hides its photo whatever the bean holds. It is read during bind, so a
     * change reaches visible rows only once they are rebound.
     */
    private boolean showAddPic = true;
    public CheckResultAdapter(Context mContext) {
        super(mContext);
    }

    public void setShowAddPic(boolean showAddPic){
        this.showAddPic = showAddPic;
    }

    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(mContext).inflate(R.layout.check_result_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NotNull BaseRecyclerViewHolder holder, int position) {
        final ResultHolder _holder = (ResultHolder) holder;
        Object mBean = mList.get(position);
        // The bean's runtime type picks the branch. An element matching none of the first three is
        // cast to CheckDrugsBean.ListBean in the last branch and throws ClassCastException if it
        // is another type.
        if (mBean instanceof CheckCommonBean.ListBean) {
            CheckCommonBean.ListBean bean = (CheckCommonBean.ListBean) mBean;
            // The remark is appended in parentheses only when non-empty, e.g. title A with remark
            // B becomes A(备注：B).
            StringBuilder info = new StringBuilder().append(bean.getTitle());
            if(!TextUtils.isEmpty(bean.getRemark())){
                info.append("(备注：").append(bean.getRemark()).append(")");
            }
            _holder.tv.setText(info.toString());
            if(showAddPic){
                if(!TextUtils.isEmpty(bean.getPhoto())){
                    // Visibility is set on every path because rows are recycled; otherwise a row
                    // that once showed a photo would stay visible for a bean without one.
                    _holder.photoImg.setVisibility(View.VISIBLE);
                    int screenW = DisplayUtils.getScreenW(mContext);
                    // The photo is a square 23% of screen width. Multiplying before dividing keeps
                    // precision, e.g. 1080 px gives 1080*23/100 = 248 px after integer division.
                    int imgW = screenW*23/100;
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(imgW,imgW);
                    // setMargins takes pixels: 10 px above the photo, none on the other sides.
                    params.setMargins(0,10,0,0);
                    _holder.photoImg.setLayoutParams(params);
                    LoadImgUtils.loadImage(LoadImgUtils.dealUrl(bean.getPhoto()),mContext,_holder.photoImg);

                }
                else{
                    _holder.photoImg.setVisibility(View.GONE);
                }
            }else{
                _holder.photoImg.setVisibility(View.GONE);

            }
        }  else if (mBean instanceof  SuperviseItemBean.ItemInfo) {
            SuperviseItemBean.ItemInfo bean = (SuperviseItemBean.ItemInfo) mBean;
            String item = "";
            // selectOption 1 and 2 map to two verdict prefixes, each ending in a space. Any other
            // value leaves the prefix empty, so only the title and remark show.
            if (bean.getSelectOption() == 1) {
                item = "基本符合 ";
            } else if (bean.getSelectOption() == 2) {
                item = "不符合 ";
            }
            StringBuilder info = new StringBuilder(item).append(bean.getTitle());
            if(!TextUtils.isEmpty(bean.getRemark())){
                info.append("(备注：").append(bean.getRemark()).append(")");
            }
            // Option 1 picks Orange; every other value, including 2 and unset ones, picks red.
            int color = ContextCompat.getColor(mContext, bean.getSelectOption() == 1 ? R.color.Orange : R.color.red);
            // The text goes through SpannableHelper rather than setText, so the prefix string can
            // carry the chosen color.
            SpannableHelper.INSTANCE.with(_holder.tv, info.toString())
                    .addChangeItem(
                            new ChangeItem(item, ChangeItem.Type.COLOR, color, true, false)).build();
            if(showAddPic){
                if(!TextUtils.isEmpty(bean.getPhoto())){
                    _holder.photoImg.setVisibility(View.VISIBLE);
                    int screenW = DisplayUtils.getScreenW(mContext);
                    int imgW = screenW*23/100;
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(imgW,imgW);
                    params.setMargins(0,10,0,0);
                    _holder.photoImg.setLayoutParams(params);
                    LoadImgUtils.loadImage(LoadImgUtils.dealUrl(bean.getPhoto()),mContext,_holder.photoImg);
                }
                else{
                    _holder.photoImg.setVisibility(View.GONE);
                }
            }else{
                _holder.photoImg.setVisibility(View.GONE);

            }
        }else if(mBean instanceof  CheckWorkshopCommonBean.ListBean){
            CheckWorkshopCommonBean.ListBean bean = (CheckWorkshopCommonBean.ListBean) mBean;
            String item = "";
            if (bean.getSelectOption() == 1) {
                item = "基本符合 ";
            } else if (bean.getSelectOption() == 2) {
                item = "不符合 ";
            }
            StringBuilder info = new StringBuilder(item).append(bean.getTitle());
            if(!TextUtils.isEmpty(bean.getRemark())){
                info.append("(备注：").append(bean.getRemark()).append(")");
            }
            int color = ContextCompat.getColor(mContext, bean.getSelectOption() == 1 ? R.color.Orange : R.color.red);
            SpannableHelper.INSTANCE.with(_holder.tv, info.toString())
                    .addChangeItem(
                            new ChangeItem(item, ChangeItem.Type.COLOR, color, true, false)).build();
            if(showAddPic){
                if(!TextUtils.isEmpty(bean.getPhoto())){
                    _holder.photoImg.setVisibility(View.VISIBLE);
                    int screenW = DisplayUtils.getScreenW(mContext);
                    int imgW = screenW*23/100;
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(imgW,imgW);
                    params.setMargins(0,10,0,0);
                    _holder.photoImg.setLayoutParams(params);
                    LoadImgUtils.loadImage(LoadImgUtils.dealUrl(bean.getPhoto()),mContext,_holder.photoImg);
                }
                else{
                    _holder.photoImg.setVisibility(View.GONE);
                }
            }else{
                _holder.photoImg.setVisibility(View.GONE);

            }
        }
        else  {
            // Fallback branch: a plain title and remark with no verdict prefix or coloring, like
            // the CheckCommonBean branch.
            CheckDrugsBean.ListBean _bean= (CheckDrugsBean.ListBean) mBean;
            StringBuilder info = new StringBuilder().append(_bean.getTitle());
            if(!TextUtils.isEmpty(_bean.getRemark())){
                info.append("(备注：").append(_bean.getRemark()).append(")");
            }
            _holder.tv.setText(info.toString());
            if(showAddPic){
                if(!TextUtils.isEmpty(_bean.getPhoto())){
                    _holder.photoImg.setVisibility(View.VISIBLE);
                    int screenW = DisplayUtils.getScreenW(mContext);
                    int imgW = screenW*23/100;
                    LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(imgW,imgW);
                    params.setMargins(0,10,0,0);
                    _holder.photoImg.setLayoutParams(params);
                    LoadImgUtils.loadImage(LoadImgUtils.dealUrl(_bean.getPhoto()),mContext,_holder.photoImg);

                }
                else{
                    _holder.photoImg.setVisibility(View.GONE);
                }
            }else{
                _holder.photoImg.setVisibility(View.GONE);

            }
        }
        // Listeners are reattached on every bind and read getAdapterPosition at click time, so
        // they report the row's current position after items move. That value can be NO_POSITION
        // (-1) while a layout is pending.
        _holder.btnAddReamrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    // Action code 0 is the remark button; the listener gets the position, not the
                    // bean.
                    mClickListener.onItemClick(0,_holder.getAdapterPosition());
                }
            }
        });
        _holder.btnAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    // Action code 1 is the picture button.
                    mClickListener.onItemClick(1,_holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Inner holder whose fields are assigned by the binding class by id from check_result_item.
     */
    class ResultHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.checkresult_item_txt)
        TextView tv;
        @BindView(R.id.checkresult_item_addRemark)
        ImageView btnAddReamrk;
        @BindView(R.id.checkresult_item_addPic)
        ImageView btnAddPic;
        @BindView(R.id.checkresult_item_photo)
        ImageView photoImg;
        public ResultHolder(View view) {
            super(view);
        }

    }
}
