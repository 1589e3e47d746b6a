/*
 * Shows a centered list of dealing-type options and posts the chosen option for one enterprise.
 * init must supply the enterprise id, the current dealing value and the type code before the first
 * show, because onCreate builds the list from them. Only type codes 4, 5 and 6 map to a list. The
 * options come from the cached dictionary, or from a dictionary request when the cached list is
 * null or empty. A tapped row sends its value; on success the dialog closes and passes the row's
 * key and value to the callback.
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
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.DictionaryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑经营类型 dialog
 */
public class EditDealingDialog extends Dialog {

    private Context mContext;
    private EnterpriseEditAdapter mAdapter;

    private OnDialogCallBack mCallback;//回调接口
    private String enterpriseId;
    private String dealing;
    private int enterpriseType;
    private HttpUtils mHttpUtils;
    /**
     * Rows shown by the adapter and indexed by submit. It starts as an empty list, so a type code
     * other than 4, 5 or 6 leaves it empty and sends the dialog to the server request.
     */
    private List<DictionaryBean.TypeFlag> list = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_close)//关闭按钮
            ImageButton btnClose;

    public EditDealingDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    /**
     * Stores the values read by initViews and submit; call it before show.
     */
    public void init(String enterpriseId, String dealing, int enterpriseType) {
        this.enterpriseId = enterpriseId;
        this.dealing = dealing;
        this.enterpriseType = enterpriseType;
    }

    public void setCallback(OnDialogCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enterprise_edit_dealing);
        ButterKnife.bind(this, this);
        setParams();
        initViews();
        bindListener();
    }

    private void setParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The window is 90% of the screen width; for example, 720 becomes 648.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10; // 宽度
        dialogWindow.setAttributes(lp);
    }

    private void initViews() {
        mHttpUtils = new HttpUtils(mContext);

        mAdapter = new EnterpriseEditAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Logs the type code before choosing a list, which shows which branch the dialog will
        // take.
        LogUtils.e("type=" + enterpriseType);
        if (enterpriseType == 4) {
            list = ActManager.getDirectory(mContext).drug_dealing_type;
        } else if (enterpriseType == 5) {
            list = ActManager.getDirectory(mContext).instrument_dealing_type;
        } else if (enterpriseType == 6) {
            list = ActManager.getDirectory(mContext).cosmetics_dealing_type;
        }

        // A cached, non-empty list fills the adapter at once. Otherwise the adapter stays empty
        // until the dictionary reply arrives.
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
                // The first extra value from the adapter is the clicked row position.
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
                // Non-JSON-object replies are ignored. Both failure paths leave the list empty and
                // show no message.
                if (JsonUtils.IsJSONObject(response)) {
                    // Caches the whole dictionary response for later dialogs before picking the
                    // dealing list.
                    ActManager.setDirectory(mContext, response);
                    DictionaryBean dictionaryBean = JsonUtils.parseObject(response, DictionaryBean.class);
                    if (enterpriseType == 4) {
                        list = dictionaryBean.drug_dealing_type;
                    } else if (enterpriseType == 5) {
                        list = dictionaryBean.instrument_dealing_type;
                    } else if (enterpriseType == 6) {
                        list = dictionaryBean.cosmetics_dealing_type;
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
        mAdapter.setList(list);
        // Marks the first row whose value equals the current dealing value. If no row matches,
        // nothing is preselected.
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            if (list.get(i).getValue().equals(dealing)) {
                mAdapter.setSelectPos(i);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    //提交经营类型修改
    private void submit(int position) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("id", enterpriseId);
        // The row's value, not its key, is sent as the new dealing type.
        params.put("dealing", list.get(position).getValue()); //用于编辑 经营类型

        mHttpUtils.post(UrlConstant.Enterprise.enterprise_change_dealing_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp r = JsonUtils.parseObject(response, CommonResp.class);
                // On success the dialog is dismissed first and then the callback receives the key
                // and value. On a false result the server message is shown and the dialog stays
                // open.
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
