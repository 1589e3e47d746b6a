/*
 * Shows one enterprise's detail record and its operator list, and lets the user edit parts of it.
 * newInstance puts the enterprise id in the arguments. initData reads it back, wires the operator
 * RecyclerView, marks the fragment prepared and calls lazyLoad, which starts loadData only once
 * the fragment is also visible and not yet loaded. loadData fetches the detail into bean, fills
 * the form through setText, then chains getOperatorList, and both requests share one loading
 * dialog. Edit buttons either open dialogs whose callbacks patch bean and the shown text in place,
 * or open activities under request codes 888 and 999, whose results onActivityResult applies.
 */
package com.drarovio.supervision.ui.enterprise;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.OperatorListAdapter;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.NumberUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.LinearLayoutDecoration;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.dialog.EditBFDialog;
import com.drarovio.supervision.dialog.EditDealingDialog;
import com.drarovio.supervision.dialog.EditStatusDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterpriseBean;
import com.drarovio.supervision.struct.OperatorBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseInfoFragment extends BaseLazyFragment {

    @BindView(R.id.enterprise_name)
    FormTextView enterprise_name;

    @BindView(R.id.btn_edit_info)
    Button btn_edit_info;

    @BindView(R.id.social_credit_code)
    FormTextView social_creditCode;

    @BindView(R.id.corporation)
    FormTextView corporation;

    @BindView(R.id.corporation_phone)
    FormTextView corporation_phone;

    @BindView(R.id.charge_person)
    FormTextView chargePerson;
    @BindView(R.id.charge_person_phone)
    FormTextView chargePersonPhone;

    @BindView(R.id.enterprisemanager)
    FormTextView enterprisemanager;

    @BindView(R.id.qualitydirector)
    FormTextView qualitydirector;

    @BindView(R.id.bussiness_address)
    FormTextView bussiness_address;

    @BindView(R.id.license_no)
    FormTextView licenseNo;

    @BindView(R.id.sub_bureau_name)
    FormTextView sub_bureau_name;//所属监管单位

    @BindView(R.id.manager_name)
    FormTextView manager_name;//所属执法人员

    @BindView(R.id.issue_department)
    FormTextView issue_department;

    @BindView(R.id.issue_user)
    FormTextView issue_user;

    @BindView(R.id.issue_date)
    FormTextView issue_date;

    @BindView(R.id.expire_date)
    FormTextView expire_date;

    @BindView(R.id.business_format)
    FormTextView business_format;

    @BindView(R.id.btn_edit_bf)
    Button btn_edit_bf;

    @BindView(R.id.enterprise_dealing_layout)
    LinearLayout enterpriseDealingLayout;

    @BindView(R.id.enterprise_dealing)
    FormTextView enterpriseDealing;

    @BindView(R.id.btn_edit_dealing)
    Button btnEditDealing;

    @BindView(R.id.produce_type)
    FormTextView produce_type;

    @BindView(R.id.quantization_level)
    FormTextView quantization_level;

    @BindView(R.id.enterprise_status)
    FormTextView enterprise_status;

    @BindView(R.id.btn_edit_status)
    Button btn_edit_status;

    @BindView(R.id.enterprise_imgs)
    MultiImageView enterprise_imgs;

    @BindView(R.id.btn_add_operator)
    Button btn_add_operator;//新增操作员

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Read from the "id" argument and sent as "id" in the detail request; the edit dialogs also
     * receive it.
     */
    private String enterpriseid;
    /**
     * The last operator list parsed from the server; each reload replaces it whole and hands it to
     * the adapter.
     */
    private List<OperatorBean> list;
    private OperatorListAdapter adapter;
    /**
     * Null until the detail request succeeds. Handlers that read it return early while it is null.
     * Dialog callbacks and onActivityResult change it in place, so the next edit dialog or edit
     * screen starts from the updated values.
     */
    private EnterpriseBean bean;

    /**
     * The fragment must be built through this factory, because initData reads the argument bundle
     * without a null check and would throw without it.
     */
    public static EnterpriseInfoFragment newInstance(String enterpriseId) {
        EnterpriseInfoFragment fragment = new EnterpriseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", enterpriseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_info;
    }

    @Override
    public void initData() {
        enterpriseid = getArguments().getString("id");
        // bindListener attaches the item click listener to this adapter, so the adapter has to
        // exist before that listener setup runs.
        adapter = new OperatorListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new LinearLayoutDecoration());
        mRecyclerView.setAdapter(adapter);
        // Setting isPrepared before calling lazyLoad lets the first request start right away if
        // the fragment is already visible; otherwise a later lazyLoad call starts it.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        //修改店铺信息
        btn_edit_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the detail has loaded there is nothing to edit, so the tap is ignored.
                if (bean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("info", JsonUtils.toString(bean));
                // The whole bean goes as JSON under "info"; request code 888 is the one
                // onActivityResult copies the edited fields back from.
                JumpUtils.toSpecActivityForResult(mContext, EnterpriseEditActivity.class, bundle, 888);
            }
        });
        //修改经营业态
        btn_edit_bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                EditBFDialog dialog = new EditBFDialog(mContext);
                // The dialog is seeded with the currently shown text and the type flag. Its
                // callback delivers an Integer then a String, and only the String is kept.
                dialog.init(enterpriseid, business_format.getText(), bean.getEnterprise_type_flag());
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... objects) {
                        int flag = (Integer) objects[0];
                        String bf = (String) objects[1];
                        // Storing the new text in bean as well as on screen makes the next dialog
                        // open with the edited value.
                        bean.setMain_kind_remark(bf);
                        business_format.setText(bean.getMain_kind_remark());
                    }
                });
                dialog.show();
            }
        });
        //修改经营方式
        btnEditDealing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) return;
                EditDealingDialog dialog = new EditDealingDialog(mContext);
                dialog.init(enterpriseid, enterpriseDealing.getText(), bean.getEnterprise_type_flag());
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... objects) {
                        int flag = (Integer) objects[0];
                        String dealing = (String) objects[1];
                        // Same pattern as the business-format edit: the callback's second element
                        // becomes the new dealing text in both bean and the view.
                        bean.setDealing(dealing);
                        enterpriseDealing.setText(bean.getDealing());
                    }
                });
                dialog.show();
            }
        });
        //修改店铺状态
        btn_edit_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no bean guard here, because this dialog needs only enterpriseid and the
                // shown status text, so it also works before the detail has loaded.
                EditStatusDialog dialog = new EditStatusDialog(mContext);
                dialog.init(enterpriseid, enterprise_status.getText());
                dialog.setCallback(new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... objects) {
                        // The callback's first element is the new status text, coloured by the
                        // same "正常" rule that setText uses.
                        String status = (String) objects[0];
                        enterprise_status.setText(status);
                        if (status.equals("正常")) {
                            enterprise_status.setTextColor(R.color.black);
                        } else {
                            enterprise_status.setTextColor(R.color.red);
                        }
                    }
                });
                dialog.show();
            }
        });
        //添加操作员
        btn_add_operator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) return;
                Bundle bundle = new Bundle();
                // This sends the shop id, name and type flag with type 1. The item handler below
                // sends the operator's own id and credentials with type 2. Both use request code
                // 999, so the list reloads afterwards.
                bundle.putString("shopid", String.valueOf(bean.getId()));
                bundle.putString("shopname", bean.getEnterprise_name());
                bundle.putInt("type_flag", bean.getEnterprise_type_flag());
                bundle.putInt("type", 1);
                JumpUtils.toSpecActivityForResult(mContext, OperatorEditActivity.class, bundle, 999);
            }
        });
        //编辑操作员
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... object) {
                // The adapter hands back an element of the list it was given, so the cast matches
                // what getOperatorList stored.
                OperatorBean operatorBean = (OperatorBean) item;
                Bundle bundle = new Bundle();
                // In edit mode the operator's id goes under "id" (sent as operator_id) and the
                // operator's name goes under "shopname", not the shop's name.
                bundle.putString("id", String.valueOf(operatorBean.getId()));
                bundle.putString("shopname", operatorBean.getName());
                bundle.putString("username", operatorBean.getUsername());
                bundle.putString("password", operatorBean.getPassword());
                bundle.putInt("type", 2);
                JumpUtils.toSpecActivityForResult(mContext, OperatorEditActivity.class, bundle, 999);
            }
        });
        //店铺证照图片预览
        enterprise_imgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The preview opens over the view's full image list, starting at the tapped index.
                new PhotoViewPicker.Builder(mContext, enterprise_imgs.getList())
                        .setStartPosition(position).build();
            }
        });
        //拨电话
        corporation_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean == null) return;
                String phone = bean.getCorporation_phone();
                // The number is offered only if it passes the cell-phone or fixed-line check.
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                if (NumberUtils.isCellPhone(phone) || NumberUtils.isFixedPhone(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // On success this dialog is left open, because getOperatorList reuses it and dismisses it
        // when the second request ends. Only the failure path closes it here.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("id", enterpriseid);
        httpUtils.get(UrlConstant.Enterprise.enterprise_detail_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // The flag is set only on success, so after a failed request a later lazyLoad call
                // will try again.
                isLoaded = true;
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // The response's data payload is parsed a second time, as an EnterpriseBean.
                bean = JsonUtils.parseObject(resp.getData(), EnterpriseBean.class);
                setText();
                // This must follow the bean parse, because the operator request uses bean.getId().
                getOperatorList();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    private void getOperatorList() {
        // When chained from loadData the dialog is still open and is reused. When called from
        // onActivityResult a new one is created.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        // The query uses the numeric id from the loaded bean rather than the enterpriseid string.
        map.put("enterprise_id", bean.getId());
        httpUtils.get(UrlConstant.Enterprise.operator_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                list = JsonUtils.parseArray(resp.getData(), OperatorBean.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 初始化每行对应的数据
     */
    private void setText() {
        enterprise_name.setText(bean.getEnterprise_name());

        social_creditCode.setText(bean.getSocial_credit_code());
        corporation.setText(bean.getCorporation());

        corporation_phone.setText(bean.getCorporation_phone());
        bussiness_address.setText(bean.getBussiness_address());

        licenseNo.setText(bean.getLicense());
        sub_bureau_name.setText(bean.getSub_bureau_name());

        manager_name.setText(bean.getManager_name());

        business_format.setText(bean.getMain_kind_remark());

        // status may be missing from the response; a missing status is shown in red.
        String status = bean.getStatus();
        enterprise_status.setText(status);
        enterprise_status.setTextColor("正常".equals(status) ? R.color.black : R.color.red);

        enterprise_imgs.setList2(bean.getEnterprise_attachment_beans());

        // The type flag picks the labels. For 3, the row shows produce type with a risk-level row.
        // For 1, it shows manage items with a quantization-level row. For any other value, for
        // example 2, it shows manage items and hides the second row. An empty produce or manage
        // value is shown as "".
        int type = bean.getEnterprise_type_flag();
        if (type == 3) {
            produce_type.setTitle(getString(R.string.food_type));
            produce_type.setText(TextUtils.isEmpty(bean.getProduce_type()) ? "" : bean.getProduce_type());
            quantization_level.setVisibility(View.VISIBLE);
            quantization_level.setTitle(getString(R.string.risk_level));
            quantization_level.setText(bean.getQuantization_level());
        } else if (type == 1) {
            produce_type.setTitle(getString(R.string.business_item));
            produce_type.setText(TextUtils.isEmpty(bean.getManageItems()) ? "" : bean.getManageItems());
            quantization_level.setVisibility(View.VISIBLE);
            quantization_level.setTitle(getString(R.string.quantization_level));
            quantization_level.setText(bean.getQuantization_level());
        } else {
            produce_type.setTitle(getString(R.string.business_item));
            produce_type.setText(TextUtils.isEmpty(bean.getManageItems()) ? "" : bean.getManageItems());
            quantization_level.setVisibility(View.GONE);
        }

        // Type 4 hides the four licence-issue rows and shows leader and inspector instead. The
        // inspector row is hidden when the main kind flag is 41, but its text is set either way.
        // Every other type shows the licence rows and hides those two. Because 4 also reaches the
        // final branch above, the quantization row is hidden as well.
        if (type == 4) {
            issue_department.setVisibility(View.GONE);
            issue_user.setVisibility(View.GONE);
            issue_date.setVisibility(View.GONE);
            expire_date.setVisibility(View.GONE);
            enterprisemanager.setVisibility(View.VISIBLE);
            enterprisemanager.setText(bean.getLeader());
            int mainKindFlag = bean.getMain_kind_flag();
            if (mainKindFlag == 41) {
                qualitydirector.setVisibility(View.GONE);
            } else {
                qualitydirector.setVisibility(View.VISIBLE);
            }
            qualitydirector.setText(bean.getInspector());
        } else {
            issue_department.setText(bean.getIssue_department());
            issue_department.setVisibility(View.VISIBLE);
            issue_user.setText(bean.getIssue_user());
            issue_user.setVisibility(View.VISIBLE);
            issue_date.setText(bean.getIssue_date());
            issue_date.setVisibility(View.VISIBLE);
            expire_date.setText(bean.getExpire_date());
            expire_date.setVisibility(View.VISIBLE);
            enterprisemanager.setVisibility(View.GONE);
            qualitydirector.setVisibility(View.GONE);
        }

        //海东地区，类型4、5、6可编辑企业信息及经营方式
        if (Constant.isHaiDong() && (type == 4 || type == 5 || type == 6)) {
            btn_edit_info.setVisibility(View.VISIBLE);
            enterpriseDealingLayout.setVisibility(View.VISIBLE);
            // The dealing text is filled only when its layout is shown.
            enterpriseDealing.setText(bean.getDealing());
        } else {
            btn_edit_info.setVisibility(View.GONE);
            enterpriseDealingLayout.setVisibility(View.GONE);
        }

        //扬州地区显示负责人及其联系电话
        if (Constant.isYangZhou()) {
            chargePerson.setVisibility(View.VISIBLE);
            chargePerson.setText(bean.getLeader());
            chargePersonPhone.setVisibility(View.VISIBLE);
            // The contact phone here comes from corporation_telephone, not the corporation_phone
            // shown in the earlier row.
            chargePersonPhone.setText(bean.getCorporation_telephone());
        } else {
            chargePerson.setVisibility(View.GONE);
            chargePersonPhone.setVisibility(View.GONE);
        }
    }


    @Override
    protected void lazyLoad() {
        // All three conditions must hold. For example, prepared and visible but already loaded
        // returns without a request. isVisible is kept by the base class.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The operator list reloads for any result code, including a cancelled edit.
        if (requestCode == 999) {
            getOperatorList();
        } else if (requestCode == 888 && data != null) {
            bean.setEnterprise_name(data.getStringExtra("enterprise_name"));
            bean.setBussiness_address(data.getStringExtra("enterprise_address"));
            bean.setSocial_credit_code(data.getStringExtra("enterprise_social_credit_code"));
            bean.setLicense(data.getStringExtra("enterprise_license"));
            bean.setCorporation(data.getStringExtra("enterprise_corporation"));
            bean.setCorporation_phone(data.getStringExtra("enterprise_corporation_phone"));
            bean.setLeader(data.getStringExtra("enterprise_leader"));
            bean.setInspector(data.getStringExtra("enterprise_inspector"));
            bean.setManageItems(data.getStringExtra("enterprise_manage_items"));
            enterprise_name.setText(bean.getEnterprise_name());
            bussiness_address.setText(bean.getBussiness_address());
            social_creditCode.setText(bean.getSocial_credit_code());
            licenseNo.setText(bean.getLicense());
            corporation.setText(bean.getCorporation());
            corporation_phone.setText(bean.getCorporation_phone());
            enterprisemanager.setText(bean.getLeader());
            qualitydirector.setText(bean.getInspector());
            produce_type.setText(bean.getManageItems());
        }
    }
}
