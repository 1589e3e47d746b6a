/*
 * Shows a centered list of business-format options for one enterprise and posts the chosen option
 * to the server. The caller must supply the enterprise id, the current value and the type code
 * through init before the dialog is first shown, because onCreate reads them while it builds the
 * list. The options come from the dictionary cached in ActManager, or from a fresh dictionary
 * request when the cached list is null or empty. The entry whose value equals the current one is
 * marked as selected. Tapping a row posts that row's value; on a successful reply the dialog
 * closes and passes the row's key and value to the callback.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.EnterpriseEditAdapter;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.DictionaryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 餐饮业态修改等dialog
 */
public class EditBFDialog extends Dialog {

    /**
     * Context given to the constructor; it is used for the width calculation, the HTTP helper, the
     * adapter, the dictionary cache and the token lookup.
     */
    private Context mContext;
    private EnterpriseEditAdapter mAdapter;

    private OnDialogCallBack mCallback;//回调接口
    private String enterpriseId;
    private String mainKind;
    private int enterpriseType;

    private HttpUtils mHttpUtils;
    /**
     * Options shown by the adapter. submit reads this list by the clicked row index, so it must
     * stay the same list the adapter displays. It starts empty, so a type code outside 1 to 6
     * keeps it empty, which leads to a dictionary request.
     */
    private List<DictionaryBean.TypeFlag> list = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_close)//关闭按钮
            ImageButton btnClose;

    public EditBFDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    /**
     * Stores the values that initViews and submit read later. Call it before show, or the type
     * code stays 0 and the current value stays null.
     */
    public void init(String enterpriseId, String main_kind, int enterpriseType) {
        this.enterpriseId = enterpriseId;
        this.mainKind = main_kind;
        this.enterpriseType = enterpriseType;
    }

    public void setCallback(OnDialogCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enterprise_editbf);
        // Binding has to happen before initViews and bindListener, because both use recyclerView
        // and btnClose.
        ButterKnife.bind(this, this);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 90% of the screen width in integer arithmetic: a screen width of 1080 gives
        // 1080 * 9 / 10 = 972.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10; // 宽度
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        mHttpUtils = new HttpUtils(mContext);

        mAdapter = new EnterpriseEditAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // The type code chooses one business-format list from the cached dictionary, with one list
        // for each code from 1 to 6.
        if (enterpriseType == 1) {
            list = ActManager.getDirectory(mContext).catering_business_format;
        } else if (enterpriseType == 2) {
            list = ActManager.getDirectory(mContext).circulation_business_format;
        } else if (enterpriseType == 3) {
            list = ActManager.getDirectory(mContext).production_business_format;
        } else if (enterpriseType == 4) {
            list = ActManager.getDirectory(mContext).drug_business_format;
        } else if (enterpriseType == 5) {
            list = ActManager.getDirectory(mContext).instrument_business_format;
        } else if (enterpriseType == 6) {
            list = ActManager.getDirectory(mContext).cosmetics_business_format;
        }

        // A non-empty cached list is used at once. Otherwise the list is filled later, when the
        // dictionary request returns.
        if (list != null && list.size() > 0) {
            initAdapter();
        } else {
            getDictionary();
        }
    }

    private void bindListener() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... values) {
                // The adapter passes the clicked position as the first extra value, and submit
                // uses it as an index into list.
                int index = (int) values[0];
                submit(index);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //从服务端获取字典数据
    private void getDictionary() {
        mHttpUtils.get(UrlConstant.dictionary_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Only a JSON object response is cached and parsed. Any other reply leaves the
                // adapter without data.
                if (JsonUtils.IsJSONObject(response)) {
                    // Stores the raw response as the dictionary cache, so a later dialog can read
                    // it in initViews without a request.
                    ActManager.setDirectory(mContext, response);
                    DictionaryBean dictionaryBean = JsonUtils.parseObject(response, DictionaryBean.class);
                    // Uses the same type-to-list mapping as initViews, but reads it from the
                    // freshly parsed dictionary.
                    if (enterpriseType == 1) {
                        list = dictionaryBean.catering_business_format;
                    } else if (enterpriseType == 2) {
                        list = dictionaryBean.circulation_business_format;
                    } else if (enterpriseType == 3) {
                        list = dictionaryBean.production_business_format;
                    } else if (enterpriseType == 4) {
                        list = dictionaryBean.drug_business_format;
                    } else if (enterpriseType == 5) {
                        list = dictionaryBean.instrument_business_format;
                    } else if (enterpriseType == 6) {
                        list = dictionaryBean.cosmetics_business_format;
                    }

                    initAdapter();
                }
            }

            @Override
            public void onFail(String error) {

            }
        });
    }

    //初始化adapter
    private void initAdapter() {
        // Gives the list to the adapter, then preselects the first entry whose value equals
        // mainKind. For example, if the current value matches entry 2, row 2 is marked; if nothing
        // matches, no row is marked. A single notifyDataSetChanged call then redraws the rows for
        // both changes.
        mAdapter.setList(list);
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            if (list.get(i).getValue().equals(mainKind)) {
                mAdapter.setSelectPos(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //提交主体业态修改
    private void submit(int position) {
        // The loading dialog is shown before the request and is dismissed in both callbacks.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("id", enterpriseId);
        // The server receives the row's value, not its key.
        params.put("main_kind_remark", list.get(position).getValue()); //主体业态

        mHttpUtils.post(UrlConstant.Enterprise.enterprise_change_bf_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp r = JsonUtils.parseObject(response, CommonResp.class);
                // A true result closes the dialog and passes the chosen key and value to the
                // callback. A false result shows the server message and keeps the dialog open, so
                // the user can pick again.
                if (r.isResult()) {
                    dismiss();
                    mCallback.onCallback(list.get(position).getKey(), list.get(position).getValue());
                } else {
                    ToastUtils.showShort(r.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }
}
