/*
 * Shows option strings as check boxes in single- or multi-choice mode, and records picks in
 * chooseMap keyed by list position. Options titled with one of four fixed strings show a remark
 * field while checked. The single shared remark is appended to them when getChooseStr joins the
 * picks. Each click updates the map and calls notifyDataSetChanged, so every row is rebound from
 * the map.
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

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckSelectAdapter extends BaseRecyclerViewAdapter {

    /**
     * Set at construction. It chooses toggle-many versus at-most-one behavior, and whether
     * getChooseList returns anything.
     */
    private boolean isMultiChoose;
    /**
     * Maps position to checked state. Unchecking keeps the entry as false, so readers test the
     * value and not just the key.
     */
    private HashMap<Integer, Boolean> chooseMap;
    /**
     * One remark for the whole adapter, not one per row; reset only by clearChoose.
     */
    private String remark= "";

    public CheckSelectAdapter(Context context,boolean isMultiChoose) {
        super(context);
        this.isMultiChoose = isMultiChoose;
        chooseMap= new HashMap<>();
    }
    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.check_select_item,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, final int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // mList must hold Strings; other element types fail this cast.
        final String title = (String) mList.get(position);
        holder.itemCb.setText(title);


        if(isNeedEditText(title)){
            // containsKey is tested first, so get never returns null to be unboxed.
            if (chooseMap.containsKey(position)&&chooseMap.get(position)) {
                holder.itemRemark.setVisibility(View.VISIBLE);
                // The tag records the position this field was bound for, and the watcher compares
                // it with the holder's current position before storing text.
                holder.itemRemark.setTag("Eidt" + position);
                holder.itemRemark.setText(TextUtils.isEmpty(remark)?"":remark);
                holder.itemRemark.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Typing updates the shared remark only while the tag matches the holder's
                        // current adapter position, e.g. a field tagged Eidt3 in a holder now at
                        // position 5 is ignored.
                        if(holder.itemRemark.getTag().equals("Eidt" + holder.getAdapterPosition())){
                             remark = s.toString();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }else {
                holder.itemRemark.setVisibility(View.GONE);
            }
        }else {
            holder.itemRemark.setVisibility(View.GONE);
        }

        //选择器
        if(isMultiChoose){

                // Multi-choice: a click flips only the clicked position and leaves other picks
                // alone.
                holder.itemCb.setChecked(chooseMap.containsKey(position)&&chooseMap.get(position));
                holder.itemCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(chooseMap.containsKey(holder.getAdapterPosition())){
                            if (chooseMap.get(holder.getAdapterPosition())){
                                chooseMap.put(holder.getAdapterPosition(),false);

                            }else {
                                chooseMap.put(holder.getAdapterPosition(),true);
                            }
                        }else {
                            chooseMap.put(holder.getAdapterPosition(),true);
                        }
                        // The full rebind refreshes every check box and shows or hides remark
                        // fields to match chooseMap.
                        notifyDataSetChanged();
                    }
                });

        }else{
            // Single-choice: checking a new option first clears all picks and the remark, so at
            // most one true entry remains. Clicking the checked option only sets it to false.
            holder.itemCb.setChecked(chooseMap.containsKey(position)&&chooseMap.get(position));
            holder.itemCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chooseMap.containsKey(holder.getAdapterPosition())){
                        if (chooseMap.get(holder.getAdapterPosition())){
                            chooseMap.put(holder.getAdapterPosition(),false);
                        }else {
                            clearChoose();
                            chooseMap.put(holder.getAdapterPosition(),true);
                        }
                    }else {
                        clearChoose();
                        chooseMap.put(holder.getAdapterPosition(),true);
                    }

                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Joins each checked title with ';' and adds (remark) to remark-taking titles when the remark
     * is non-empty. Order follows HashMap iteration, not list order, e.g. picks A and 其他 with
     * remark x give A;其他(x) or 其他(x);A. It returns an empty string when nothing is checked.
     */
    public String getChooseStr(){
        String result ="";
        for (Map.Entry<Integer,Boolean> entry: chooseMap.entrySet()){
            if (entry.getValue()){
                // Keys are positions stored at click time; a key beyond the current mList size
                // makes get throw IndexOutOfBoundsException.
                String str = mList.get(entry.getKey()).toString();
                if(TextUtils.isEmpty(result)){
                    result = isNeedEditText(str)&&!TextUtils.isEmpty(remark)? str+"("+remark+")" :str;
                }else {
                    result+=";" + ( (isNeedEditText(str)&&!TextUtils.isEmpty(remark))? str+"("+remark+")" :str);
                }
            }
        }
        return result ;
    }

    /**
     * Returns checked titles without remarks, and only in multi-choice mode; in single-choice mode
     * the list is always empty.
     */
    public ArrayList<String> getChooseList(){
        ArrayList<String> list = new ArrayList<>();
        if (isMultiChoose){
            for (Map.Entry<Integer,Boolean> entry: chooseMap.entrySet()){
                if (entry.getValue()){
                    list.add(mList.get(entry.getKey()).toString());
                }
            }
        }
        return list;
    }

    /**
     * Exact match against four fixed titles; only these options show the remark field and get the
     * remark in getChooseStr.
     */
    private boolean isNeedEditText(String title){
        return title.equals("其他") || title.equals("其它") || title.equals("国产产地") || title.equals("进口产地");
    }

    /**
     * Picks and remark are reset together, so a remark typed for an earlier option is not attached
     * to a new single-choice pick.
     */
    private void clearChoose() {
        chooseMap.clear();
        remark = "";
    }


    /**
     * Inner holder whose itemCb and itemRemark are assigned by the binding class by id from
     * check_select_item.
     */
    class ViewHolder extends BaseRecyclerViewHolder{
        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.item_remark)
        EditText itemRemark;
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
