/*
 * Lists suggestion options as checkboxes, records which positions are checked, and joins the
 * checked option texts into one string. Only the last option acts as the free-text entry: when
 * checked it shows an edit field whose text is kept in remark and appended to that option in the
 * result. Callers read the result with getChoose, then isRemarkEmpty, whose answer is only current
 * after getChoose has run, and reset everything with clearChoose.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

public class RiskSuggestAdapter extends BaseRecyclerViewAdapter {
    private boolean chooseRemark;//是否有选中最后一条的其它，有选中用于点击确定时的判断
    private HashMap<Integer,Boolean> chooseMap=new HashMap<>();//mList中的item被选中后，记录其position作为key，取消选择时将其值置为false
    private String remark="";//用于存放最后一条其他信息输入框中的文字
    private int enterprise_type;
    public RiskSuggestAdapter(Context context,int enterprise_type) {
        super(context);
        this.enterprise_type=enterprise_type;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.checkcrisk_suggest_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder baseHolder, final int position) {
        final ViewHolder holder= (ViewHolder) baseHolder;
        // mList must hold Strings for this cast, while getChoose only calls toString on the
        // elements.
        String content= (String) mList.get(position);//取出当前选项的值
        holder.itemCb.setText(content);
        if(position==getItemCount()-1){//只允许最后一个选项输入其它信息
            if(chooseMap.containsKey(position)&&chooseMap.get(position)){
                holder.itemRemark.setVisibility(View.VISIBLE);
                // The tag ties the field to its position, so the watcher below writes remark only
                // while the holder still sits at the last position.
                holder.itemRemark.setTag("Eidt"+position);
                holder.itemRemark.setText(remark);
                holder.itemRemark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if(holder.itemRemark.getTag().equals("Eidt"+holder.getAdapterPosition())){
                            remark=s.toString();
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

            }else{
                holder.itemRemark.setVisibility(View.GONE);
            }
        }else{
            holder.itemRemark.setVisibility(View.GONE);
        }
        // Unchecked is set explicitly because a recycled checkbox keeps its previous state.
        if(chooseMap.containsKey(position)&&chooseMap.get(position)){
            holder.itemCb.setChecked(true);
        }else{
            holder.itemCb.setChecked(false);
        }
        holder.itemCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the entry for the holder's current position, and a position seen for the
                // first time becomes checked; for example, clicking position 2 three times stores
                // true, then false, then true.
                if(chooseMap.containsKey(holder.getAdapterPosition())){//集合中已经包含，则点击取反
                    if(chooseMap.get(holder.getAdapterPosition())){
                        chooseMap.put(holder.getAdapterPosition(),false);
                    }else{
                        chooseMap.put(holder.getAdapterPosition(),true);
                    }
                }else{
                    chooseMap.put(holder.getAdapterPosition(),true);
                }
                // This full redraw is what shows or hides the remark field when the last option is
                // toggled.
                notifyDataSetChanged();
            }
        });

    }
    public String getChoose(){//将选中的结果拼接起来
        String choose="";
        // Entries come in HashMap iteration order, so the joined options need not follow list
        // order; unchecked entries stay in the map and are skipped here.
        for(Map.Entry<Integer,Boolean> entry:chooseMap.entrySet()){
            if(entry.getValue()){//逐个value判断是否选中
                if(TextUtils.isEmpty(choose)){//内容为空，则直接保存下来即可
                    if(entry.getKey()==getItemCount()-1){
                        // Example: with options A, B, Other and remark "x", checking B and Other
                        // yields B and Other(备注:x) joined by a semicolon when enterprise_type is
                        // 1, or by a newline otherwise.
                        choose=mList.get(entry.getKey()).toString()+"(备注:"+remark+")";
                    }else{
                        choose=mList.get(entry.getKey()).toString();
                    }
                }else{
                    if(enterprise_type==1) {//enterprise_type为1时用分号分隔，否则换行
                    choose = choose + ";" + (entry.getKey() == getItemCount()-1?mList.get(entry.getKey()).toString()+"(备注:"+remark+")":mList.get(entry.getKey()).toString());
                    }else{
                        choose = choose + "\n" + (entry.getKey() == getItemCount()-1?mList.get(entry.getKey()).toString()+"(备注:"+remark+")":mList.get(entry.getKey()).toString());
                    }
                }
            }
        }

        // This is the only place chooseRemark is set, which is why isRemarkEmpty depends on
        // getChoose having been called first.
        chooseRemark=chooseMap.containsKey(getItemCount()-1)&&chooseMap.get(getItemCount()-1);//是否有选中其它

        return choose;
    }

    /**
     * True only when the last option was checked at the latest getChoose call and remark is empty
     * or null.
     */
    public boolean isRemarkEmpty() {
        return chooseRemark&&TextUtils.isEmpty(remark);
    }

    public void clearChoose(){//清空结果
        // remark is reset here as well, but chooseRemark keeps its old value until getChoose runs
        // again.
        chooseMap.clear();
        remark="";
        notifyDataSetChanged();
    }
    class ViewHolder extends BaseRecyclerViewHolder {


        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.item_remark)
        EditText itemRemark;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
