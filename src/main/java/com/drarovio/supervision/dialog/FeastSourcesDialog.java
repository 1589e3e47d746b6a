/*
 * Collects, for six fixed food-material categories, where each ticked material was sourced, and
 * hands the result back through Callback. Each checkbox toggles its matching text field. On
 * submit, the handler checks the ticked fields and then getList rebuilds the parallel lists list1
 * (category labels) and list2 (trimmed source texts). gDescription and gJson both read those
 * lists, so getList must run before either of them. The dialog dismisses itself only after
 * validation passes and a callback is set.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;

import java.util.ArrayList;

public class FeastSourcesDialog extends Dialog {

    private Context mContext;
    private Callback callback;

    /**
     * Pairs belong together by number: checkN toggles editN, and getList and the submit checks
     * read them with the same index.
     */
    private CheckBox check1, check2, check3, check4, check5, check6;
    private EditText edit1, edit2, edit3, edit4, edit5, edit6;
    private Button btn_submit;

    /**
     * list1 and list2 are parallel: entry i of list2 is the source typed for the category label at
     * entry i of list1. Both are cleared and refilled by each getList call.
     */
    private ArrayList<String> list1 = new ArrayList<>();//材料
    private ArrayList<String> list2 = new ArrayList<>();//来源

    /**
     * Default text placed into a field each time its checkbox is ticked; it comes from the caller
     * and may be empty.
     */
    private String edittext = "";//输入框内容

    public FeastSourcesDialog(Context context, Callback callback,String edittext) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        this.callback = callback;
        this.edittext = edittext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first so that initViews can find the views, and bindListeners
        // needs the views that initViews assigned.
        setContentView(R.layout.dialog_feast_sources_layout);
        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Sizes come from the screen using integer math, multiplying before dividing; a 1080×1920
        // screen gives a window 972 px wide and 1536 px tall.
        params.height = DisplayUtils.getScreenH(mContext) * 4 / 5;
        params.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(params);
    }

    private void initViews() {
        check1 = findViewById(R.id.sources_dialog_check1);
        check2 = findViewById(R.id.sources_dialog_check2);
        check3 = findViewById(R.id.sources_dialog_check3);
        check4 = findViewById(R.id.sources_dialog_check4);
        check5 = findViewById(R.id.sources_dialog_check5);
        check6 = findViewById(R.id.sources_dialog_check6);

        edit1 = findViewById(R.id.sources_dialog_edit1);
        edit2 = findViewById(R.id.sources_dialog_edit2);
        edit3 = findViewById(R.id.sources_dialog_edit3);
        edit4 = findViewById(R.id.sources_dialog_edit4);
        edit5 = findViewById(R.id.sources_dialog_edit5);
        edit6 = findViewById(R.id.sources_dialog_edit6);

        btn_submit = findViewById(R.id.sources_dialog_btn_submit);
    }

    private void bindListeners() {

        // Ticking shows the field prefilled with edittext. Unticking hides the field and clears
        // it, so text typed before unticking is lost. The other five pairs follow the same
        // pattern.
        check1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check1.isChecked()){
                    edit1.setVisibility(View.VISIBLE);
                    edit1.setText(edittext);
                }else{
                    edit1.setVisibility(View.GONE);
                    edit1.setText("");
                }
            }
        });

        check2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check2.isChecked()){
                    edit2.setVisibility(View.VISIBLE);
                    edit2.setText(edittext);
                }else{
                    edit2.setVisibility(View.GONE);
                    edit2.setText("");
                }
            }
        });

        check3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check3.isChecked()){
                    edit3.setVisibility(View.VISIBLE);
                    edit3.setText(edittext);
                }else{
                    edit3.setVisibility(View.GONE);
                    edit3.setText("");
                }
            }
        });

        check4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check4.isChecked()){
                    edit4.setVisibility(View.VISIBLE);
                    edit4.setText(edittext);
                }else{
                    edit4.setVisibility(View.GONE);
                    edit4.setText("");
                }
            }
        });

        check5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check5.isChecked()){
                    edit5.setVisibility(View.VISIBLE);
                    edit5.setText(edittext);
                }else{
                    edit5.setVisibility(View.GONE);
                    edit5.setText("");
                }
            }
        });

        check6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(check6.isChecked()){
                    edit6.setVisibility(View.VISIBLE);
                    edit6.setText(edittext);
                }else{
                    edit6.setVisibility(View.GONE);
                    edit6.setText("");
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in pair order and stop at the first ticked category whose trimmed
                // text is empty, so one tap shows at most one toast. A field holding only spaces
                // counts as empty.
                if(check1.isChecked() & edit1.getText().toString().trim().length() == 0){
                    Toast.makeText(mContext, "肉类来源不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(check2.isChecked() & edit2.getText().toString().trim().length() == 0){
                    Toast.makeText(mContext, "蔬菜来源不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(check3.isChecked() & edit3.getText().toString().trim().length() == 0){
                    Toast.makeText(mContext, "水产来源不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(check4.isChecked() & edit4.getText().toString().trim().length() == 0){
                    Toast.makeText(mContext, "豆制品来源不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(check5.isChecked() & edit5.getText().toString().trim().length() == 0){
                    Toast.makeText(mContext, "添加剂来源不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(check6.isChecked() & edit6.getText().toString().trim().length() == 0){
                    Toast.makeText(mContext, "其他来源不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The lists are rebuilt only after validation, so every collected source is
                // non-blank.
                getList();

                // An empty list1 means no box is ticked; the earlier checks cannot catch this
                // because they only test ticked boxes.
                if(list1.size() == 0){
                    Toast.makeText(mContext, "请至少选择一种材料", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no callback set, the dialog stays open and the collected data goes nowhere.
                if (callback != null) {

                    callback.onCallback(gDescription(), gJson());

                    dismiss();
                }

            }
        });
    }

    /**
     * Appends in fixed category order (meat, vegetables, aquatic products, soy products,
     * additives, other), keeping list1 and list2 the same length.
     */
    private void getList() {
        list1.clear();
        list2.clear();
        if (check1.isChecked()) {
            list1.add("肉类");
            list2.add(edit1.getText().toString().trim());
        }
        if (check2.isChecked()) {
            list1.add("蔬菜");
            list2.add(edit2.getText().toString().trim());
        }
        if (check3.isChecked()) {
            list1.add("水产");
            list2.add(edit3.getText().toString().trim());
        }
        if (check4.isChecked()) {
            list1.add("豆制品");
            list2.add(edit4.getText().toString().trim());
        }
        if (check5.isChecked()) {
            list1.add("添加剂");
            list2.add(edit5.getText().toString().trim());
        }
        if (check6.isChecked()) {
            list1.add("其他");
            list2.add(edit6.getText().toString().trim());
        }
    }

    /**
     * Builds one line per entry from the label, the source marker and the text, joined by
     * newlines. For example, meat from "Market" and vegetables from "Farm" give two lines with
     * meat first. Empty lists give an empty string.
     */
    private String gDescription() {
        String string = "";
        for (int i = 0; i < list1.size(); i++) {
            if (i == 0) {
                string = list1.get(i) + "来源:" + list2.get(i);
            } else {
                string = string + "\n" + list1.get(i) + "来源:" + list2.get(i);
            }
        }
        return string;
    }

    /**
     * Each entry becomes an object with Material and Sources keys. ArrayList.toString wraps the
     * objects in brackets joined by a comma and space, so two entries give [{...}, {...}], which
     * is a JSON array.
     */
    private String gJson() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < list1.size(); i++) {
            list.add("{\"Material\":\"" + escapeJson(list1.get(i)) + "\",\"Sources\":\"" + escapeJson(list2.get(i)) + "\"}");
        }
        return list.toString();
    }

    // 转义用户输入中的反斜杠和引号，保证生成的JSON合法
    private static String escapeJson(String s) {
        // Backslashes are doubled before quotes are escaped; in the other order, the backslash
        // added before each quote would be doubled as well. For example, a"b yields a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Receives the multi-line summary from gDescription and the JSON array text from gJson.
     */
    public interface Callback {
        void onCallback(String description, String json);
    }

}
