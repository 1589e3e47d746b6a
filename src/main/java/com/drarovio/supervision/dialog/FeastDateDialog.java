/*
 * Shows a dialog of seven consecutive days, starting today, where the user ticks meal times and
 * enters table and guest counts per day, then hands a JSON summary to a callback. onCreate sizes
 * the window, looks up the seven rows of views and labels each with its date from getYMD, then
 * wires the confirm button. On confirm the handler first checks that every ticked day has both
 * counts filled in, then calls gJSON, which builds the JSON array and, as side effects, sets the
 * totals, first and last dates and day count in fields. The handler reads those fields right after
 * gJSON returns and passes them with the JSON to the callback.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>举办宴席的日期选择对话框
 */
public class FeastDateDialog extends Dialog {

    /**
     * Held for the screen size lookups in setParams and as the context of every Toast.
     */
    private Context mContext;
    /**
     * Receives the result on confirm; if it is null the confirm button validates but neither calls
     * back nor dismisses the dialog.
     */
    private OnDialogCallBack callback;
    /**
     * Suffix n across these six groups means the same row: row n shows the date getYMD(1 - n),
     * that is n - 1 days after today, so row 1 is today and row 7 is six days ahead.
     */
    private TextView txt_date1,txt_date2,txt_date3,txt_date4,txt_date5,txt_date6,txt_date7;
    /**
     * Any one of a row's three boxes being checked marks that day as selected, both in validation
     * and in gJSON.
     */
    private CheckBox check_morning1,check_morning2,check_morning3,check_morning4,check_morning5,check_morning6,check_morning7;
    private CheckBox check_noon1,check_noon2,check_noon3,check_noon4,check_noon5,check_noon6,check_noon7;
    private CheckBox check_night1,check_night2,check_night3,check_night4,check_night5,check_night6,check_night7;
    /**
     * Trimmed text is what counts: whitespace only is treated as empty by the click handler, and
     * the trimmed text is what gJSON parses and writes out.
     */
    private EditText edit_table1,edit_table2,edit_table3,edit_table4,edit_table5,edit_table6,edit_table7;
    private EditText edit_people1,edit_people2,edit_people3,edit_people4,edit_people5,edit_people6,edit_people7;
    private Button btn_confirm;
    /**
     * Both are zeroed and re-summed on every gJSON call, so repeated confirms never double count.
     */
    private int mTotalDesk=0,mTotalPeople=0;//总桌数，总人数
    /**
     * Written only by gJSON and only when at least one day is checked; with no day checked they
     * keep whatever they held before, but the callback is then not invoked.
     */
    private String StartDate,EndDate;//起始日期，结束日期
    /**
     * Number of checked days, not the span between them: checking rows 1 and 3 gives 2, while
     * StartDate and EndDate lie two days apart.
     */
    private int mDuration;//持续时间

    /**
     * @param context 上下文
     * @param callback 确认时回调所选日期、桌数和人数
     */
    public FeastDateDialog(Context context, OnDialogCallBack callback) {
        // The style resource supplies the dialog's theme; the window size is set later in
        // setParams, not here.
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        this.callback = callback;
    }

    /**
     * The order matters: setContentView must come before findViewById in initViews, and initViews
     * must run before bindListeners, which dereferences btn_confirm.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feast_date_layout);

        setParams();
        initViews();
        bindListeners();
    }

    /**
     * 设置Dialog的相关参数
     */
    private void setParams() {
        // Changes to the LayoutParams take effect only once they are passed back through
        // setAttributes below.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER; // 设置dialog居中
        // Multiplying before dividing keeps integer precision; for a 1920 pixel tall screen this
        // gives 1920 * 4 = 7680, then / 5 = 1536.
        lp.height = DisplayUtils.getScreenH(mContext) * 4/5; // 高度
        // Likewise a 1080 pixel wide screen gives 1080 * 9 / 10 = 972.
        lp.width = DisplayUtils.getScreenW(mContext)*9/10; // 宽度
        window.setAttributes(lp);
    }

    /**
     * 加载布局
     */
    private void initViews() {
        txt_date1 = (TextView) findViewById(R.id.datepick_page_txt_date1);
        // Each row's date text is set once here and never refreshed, so a dialog kept open past
        // midnight still shows the dates of the day it was created.
        txt_date1.setText(getYMD(0));
        edit_table1 = (EditText) findViewById(R.id.datepick_page_txt_table1);
        edit_people1 = (EditText) findViewById(R.id.datepick_page_txt_people1);
        check_morning1 = (CheckBox) findViewById(R.id.datepick_page_check_morning1);
        check_noon1 = (CheckBox) findViewById(R.id.datepick_page_check_noon1);
        check_night1 = (CheckBox) findViewById(R.id.datepick_page_check_night1);
        txt_date2 = (TextView) findViewById(R.id.datepick_page_txt_date2);
        txt_date2.setText(getYMD(-1));
        edit_table2 = (EditText) findViewById(R.id.datepick_page_txt_table2);
        edit_people2 = (EditText) findViewById(R.id.datepick_page_txt_people2);
        check_morning2 = (CheckBox) findViewById(R.id.datepick_page_check_morning2);
        check_noon2 = (CheckBox) findViewById(R.id.datepick_page_check_noon2);
        check_night2 = (CheckBox) findViewById(R.id.datepick_page_check_night2);
        txt_date3 = (TextView) findViewById(R.id.datepick_page_txt_date3);
        txt_date3.setText(getYMD(-2));
        edit_table3 = (EditText) findViewById(R.id.datepick_page_txt_table3);
        edit_people3 = (EditText) findViewById(R.id.datepick_page_txt_people3);
        check_morning3 = (CheckBox) findViewById(R.id.datepick_page_check_morning3);
        check_noon3 = (CheckBox) findViewById(R.id.datepick_page_check_noon3);
        check_night3 = (CheckBox) findViewById(R.id.datepick_page_check_night3);
        txt_date4 = (TextView) findViewById(R.id.datepick_page_txt_date4);
        txt_date4.setText(getYMD(-3));
        edit_table4 = (EditText) findViewById(R.id.datepick_page_txt_table4);
        edit_people4 = (EditText) findViewById(R.id.datepick_page_txt_people4);
        check_morning4 = (CheckBox) findViewById(R.id.datepick_page_check_morning4);
        check_noon4 = (CheckBox) findViewById(R.id.datepick_page_check_noon4);
        check_night4 = (CheckBox) findViewById(R.id.datepick_page_check_night4);
        txt_date5 = (TextView) findViewById(R.id.datepick_page_txt_date5);
        txt_date5.setText(getYMD(-4));
        edit_table5 = (EditText) findViewById(R.id.datepick_page_txt_table5);
        edit_people5 = (EditText) findViewById(R.id.datepick_page_txt_people5);
        check_morning5 = (CheckBox) findViewById(R.id.datepick_page_check_morning5);
        check_noon5 = (CheckBox) findViewById(R.id.datepick_page_check_noon5);
        check_night5 = (CheckBox) findViewById(R.id.datepick_page_check_night5);
        txt_date6 = (TextView) findViewById(R.id.datepick_page_txt_date6);
        txt_date6.setText(getYMD(-5));
        edit_table6 = (EditText) findViewById(R.id.datepick_page_txt_table6);
        edit_people6 = (EditText) findViewById(R.id.datepick_page_txt_people6);
        check_morning6 = (CheckBox) findViewById(R.id.datepick_page_check_morning6);
        check_noon6 = (CheckBox) findViewById(R.id.datepick_page_check_noon6);
        check_night6 = (CheckBox) findViewById(R.id.datepick_page_check_night6);
        txt_date7 = (TextView) findViewById(R.id.datepick_page_txt_date7);
        txt_date7.setText(getYMD(-6));
        edit_table7 = (EditText) findViewById(R.id.datepick_page_txt_table7);
        edit_people7 = (EditText) findViewById(R.id.datepick_page_txt_people7);
        check_morning7 = (CheckBox) findViewById(R.id.datepick_page_check_morning7);
        check_noon7 = (CheckBox) findViewById(R.id.datepick_page_check_noon7);
        check_night7 = (CheckBox) findViewById(R.id.datepick_page_check_night7);
        // After this every field the listener and gJSON read is non-null, provided the layout
        // contains all these ids.
        btn_confirm = (Button) findViewById(R.id.datepick_page_btn_submit);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //如果勾选了，需要填写桌数，人数
                if(check_morning1.isChecked()||check_noon1.isChecked()||check_night1.isChecked()){
                    // Desk count is checked before people count, and rows are checked from 1 to 7,
                    // so only the first missing field is reported and the handler stops there.
                    if(edit_table1.getText().toString().trim().length()==0){
                        // The date label of the row is embedded in the message so the user can
                        // tell which day is incomplete.
                        Toast.makeText(mContext,"请选择"+txt_date1.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people1.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date1.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Rows 2 to 7 repeat the same two checks as row 1; an unchecked row may have any
                // content, including empty counts, since gJSON ignores it.
                if(check_morning2.isChecked()||check_noon2.isChecked()||check_night2.isChecked()){
                    if(edit_table2.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date2.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people2.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date2.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(check_morning3.isChecked()||check_noon3.isChecked()||check_night3.isChecked()){
                    if(edit_table3.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date3.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people3.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date3.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(check_morning4.isChecked()||check_noon4.isChecked()||check_night4.isChecked()){
                    if(edit_table4.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date4.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people4.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date4.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(check_morning5.isChecked()||check_noon5.isChecked()||check_night5.isChecked()){
                    if(edit_table5.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date5.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people5.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date5.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(check_morning6.isChecked()||check_noon6.isChecked()||check_night6.isChecked()){
                    if(edit_table6.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date6.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people6.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date6.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if(check_morning7.isChecked()||check_noon7.isChecked()||check_night7.isChecked()){
                    if(edit_table7.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date7.getText().toString()+"的桌数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if(edit_people7.getText().toString().trim().length()==0){
                        Toast.makeText(mContext,"请选择"+txt_date7.getText().toString()+"的人数",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Validation above guarantees every checked row has non-empty counts, which gJSON
                // relies on when it parses them; the text must still parse as an int.
                String json=gJSON();
                // An ArrayList with no elements prints as "[]", so this means no day was checked;
                // any other result has at least one object.
                if(json.trim().equals("[]")){
                    Toast.makeText(mContext,"请至少选择一天",Toast.LENGTH_SHORT).show();
                }else {
                    if (callback != null) {
                        // StartDate, EndDate, mDuration and the totals were just set inside gJSON,
                        // so the call order of gJSON and this line cannot be swapped.
                        callback.onCallback(json,StartDate,EndDate,mDuration,mTotalDesk,mTotalPeople);
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * 生成JSON数据
     */
    private String gJSON(){
        // A row's string stays empty unless the row is checked; the emptiness test further down
        // uses this to decide which rows enter the result.
        String json1="",json2="",json3="",json4="",json5="",json6="",json7="";
        // Resetting here lets the counts reflect only the current selection on each confirm.
        mTotalDesk=0;
        mTotalPeople=0;
        if(check_morning1.isChecked()||check_noon1.isChecked()||check_night1.isChecked()){
            // Meal names are appended in the fixed order morning, noon, night with no separator;
            // ticking morning and night gives "早上晚上".
            String mealTime1="";
            if(check_morning1.isChecked()){
                mealTime1+="早上";
            }
            if(check_noon1.isChecked()){
                mealTime1+="中午";
            }
            if(check_night1.isChecked()){
                mealTime1+="晚上";
            }
            // The parsed counts are summed over the checked days from the zero set at the top;
            // for example, 3 desks on one day and 5 on another make mTotalDesk 8.
            mTotalDesk+=Integer.parseInt(edit_table1.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people1.getText().toString().trim());
            // One JSON object per day, built by concatenation; all four values, including
            // DeskCount and PeopleCount, are written as quoted strings.
            json1="{\"Date\":\""+txt_date1.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime1 +"\",\"DeskCount\":\""+edit_table1.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people1.getText().toString().trim()+"\"}";
        }
        // Rows 2 to 7 repeat row 1's handling, each adding its own counts to the same running
        // totals.
        if(check_morning2.isChecked()||check_noon2.isChecked()||check_night2.isChecked()){
            String mealTime2="";
            if(check_morning2.isChecked()){
                mealTime2+="早上";
            }
            if(check_noon2.isChecked()){
                mealTime2+="中午";
            }
            if(check_night2.isChecked()){
                mealTime2+="晚上";
            }
            mTotalDesk+=Integer.parseInt(edit_table2.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people2.getText().toString().trim());
            json2="{\"Date\":\""+txt_date2.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime2 +"\",\"DeskCount\":\""+edit_table2.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people2.getText().toString().trim()+"\"}";
        }
        if(check_morning3.isChecked()||check_noon3.isChecked()||check_night3.isChecked()){
            String mealTime3="";
            if(check_morning3.isChecked()){
                mealTime3+="早上";
            }
            if(check_noon3.isChecked()){
                mealTime3+="中午";
            }
            if(check_night3.isChecked()){
                mealTime3+="晚上";
            }
            mTotalDesk+=Integer.parseInt(edit_table3.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people3.getText().toString().trim());
            json3="{\"Date\":\""+txt_date3.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime3 +"\",\"DeskCount\":\""+edit_table3.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people3.getText().toString().trim()+"\"}";
        }
        if(check_morning4.isChecked()||check_noon4.isChecked()||check_night4.isChecked()){
            String mealTime4="";
            if(check_morning4.isChecked()){
                mealTime4+="早上";
            }
            if(check_noon4.isChecked()){
                mealTime4+="中午";
            }
            if(check_night4.isChecked()){
                mealTime4+="晚上";
            }
            mTotalDesk+=Integer.parseInt(edit_table4.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people4.getText().toString().trim());
            json4="{\"Date\":\""+txt_date4.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime4 +"\",\"DeskCount\":\""+edit_table4.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people4.getText().toString().trim()+"\"}";
        }
        if(check_morning5.isChecked()||check_noon5.isChecked()||check_night5.isChecked()){
            String mealTime5="";
            if(check_morning5.isChecked()){
                mealTime5+="早上";
            }
            if(check_noon5.isChecked()){
                mealTime5+="中午";
            }
            if(check_night5.isChecked()){
                mealTime5+="晚上";
            }
            mTotalDesk+=Integer.parseInt(edit_table5.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people5.getText().toString().trim());
            json5="{\"Date\":\""+txt_date5.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime5 +"\",\"DeskCount\":\""+edit_table5.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people5.getText().toString().trim()+"\"}";
        }
        if(check_morning6.isChecked()||check_noon6.isChecked()||check_night6.isChecked()){
            String mealTime6="";
            if(check_morning6.isChecked()){
                mealTime6+="早上";
            }
            if(check_noon6.isChecked()){
                mealTime6+="中午";
            }
            if(check_night6.isChecked()){
                mealTime6+="晚上";
            }
            mTotalDesk+=Integer.parseInt(edit_table6.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people6.getText().toString().trim());
            json6="{\"Date\":\""+txt_date6.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime6 +"\",\"DeskCount\":\""+edit_table6.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people6.getText().toString().trim()+"\"}";
        }
        if(check_morning7.isChecked()||check_noon7.isChecked()||check_night7.isChecked()){
            String mealTime7="";
            if(check_morning7.isChecked()){
                mealTime7+="早上";
            }
            if(check_noon7.isChecked()){
                mealTime7+="中午";
            }
            if(check_night7.isChecked()){
                mealTime7+="晚上";
            }
            mTotalDesk+=Integer.parseInt(edit_table7.getText().toString().trim());
            mTotalPeople+=Integer.parseInt(edit_people7.getText().toString().trim());
            json7="{\"Date\":\""+txt_date7.getText().toString().trim()+"\",\"MealTimes\":\""+ mealTime7 +"\",\"DeskCount\":\""+edit_table7.getText().toString().trim()+"\",\"PeopleCount\":\""+edit_people7.getText().toString().trim()+"\"}";
        }
        // JSON collects the objects and list the matching trimmed dates, both in row order, so
        // index i of each refers to the same day.
        List<String> JSON=new ArrayList<>();
        List<String> list=new ArrayList();

        // Rows are appended from 1 to 7, which are ascending dates, so list stays in date order.
        if(!TextUtils.isEmpty(json1)){
            JSON.add(json1);
            list.add(txt_date1.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(json2)){
            JSON.add(json2);
            list.add(txt_date2.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(json3)){
            JSON.add(json3);
            list.add(txt_date3.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(json4)){
            JSON.add(json4);
            list.add(txt_date4.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(json5)){
            JSON.add(json5);
            list.add(txt_date5.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(json6)){
            JSON.add(json6);
            list.add(txt_date6.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(json7)){
            JSON.add(json7);
            list.add(txt_date7.getText().toString().trim());
        }
        // Guarded because list.get(0) would throw on an empty list; when nothing is checked the
        // date fields are simply left unchanged.
        if(list.size()>0){
            // Because list is in date order, the first entry is the earliest checked day and the
            // last the latest; with a single checked day StartDate and EndDate are equal.
            StartDate=list.get(0);
            EndDate=list.get(list.size()-1);
            mDuration=list.size();
        }
        // ArrayList.toString joins elements with ", " inside brackets, so two checked days give
        // "[{...}, {...}]", a valid JSON array of the objects above.
        return JSON.toString();
    }

    /**
     * 获得时间
     * @param offset -1 明天；-2 后天 以此类推
     */
    private String getYMD(int offset){
        // A fresh Calendar holds the current time in the default time zone and locale, so each
        // call measures from the moment it runs.
        Calendar calendar = Calendar.getInstance();
        // The offset is negated, so negative arguments move forward in time: getYMD(0) is today,
        // getYMD(-1) tomorrow, getYMD(-6) six days ahead, and adding a day to the last day of a
        // month rolls into the next month.
        calendar.add(Calendar.DATE, -offset);
        Date d=calendar.getTime();
        // Produces a four-digit year, zero-padded month and zero-padded day with the characters 年,
        // 月 and 日 between them; gJSON writes this same text into each object's Date and into
        // StartDate and EndDate.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf2.format(d);
    }
}
