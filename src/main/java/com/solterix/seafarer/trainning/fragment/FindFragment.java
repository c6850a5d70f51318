/*
 * Shows the discover tab. initListener fetches the page list over HTTP on an IO scheduler, and the
 * reply comes back on the main scheduler. There it is parsed into FindBean.ListBean; on success
 * each FindBean gets an icon and the list goes into a FindAdapter. A tap on a row opens
 * FindActivity with that entry's url. showFinds relies on recFind being set in initView and given
 * its layout in initData.
 */
package com.solterix.seafarer.trainning.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solterix.seafarer.trainning.R;
import com.solterix.seafarer.trainning.adapter.FindAdapter;
import com.solterix.seafarer.trainning.base.BaseFragment;
import com.solterix.seafarer.trainning.bean.FindBean;
import com.solterix.seafarer.trainning.ui.find.FindActivity;

import java.util.List;

import unnamed.ApiUrls;
import unnamed.Disposable;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.IoScheduler;
import unnamed.JsonParser;
import unnamed.MainScheduler;
import unnamed.RecyclerViewUtils;
import unnamed.RequestSerializer;
import unnamed.ResponseParser;
import unnamed.ResultObserver;

/**
 * The discover tab: the server's list of pages; each opens in FindActivity.
 */
public class FindFragment extends BaseFragment {

    /**
     * Full address of the list request, built once from the API host.
     */
    private static final String FIND_LIST = ApiUrls.API_HOST + "/vn1/find/list";
    /** Icons given to the entries in turn. */
    private int[] icons = {R.mipmap.blue, R.mipmap.green, R.mipmap.yellow, R.mipmap.red};
    private RecyclerView recFind;

    @Override
    protected View createView() {
        // Inflated with a null parent, so the root view takes no layout params from a container.
        return LayoutInflater.from(context).inflate(R.layout.fragment_find, null);
    }

    @Override
    protected void initView() {
        recFind = rootView.findViewById(R.id.rec_find);
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("发现");
    }

    @Override
    protected void initData() {
        // Gives recFind its layout before showFinds sets any adapter.
        RecyclerViewUtils.setupLinearLayout(context, recFind, false);
    }

    @Override
    protected void initListener() {
        // The request starts as soon as this hook runs; the serializer and parser are set on it
        // before subscribing.
        HttpRequest.get(FIND_LIST)
                .setSerializer(new RequestSerializer())
                .setParser(new ResponseParser())
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResultObserver<HttpResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(HttpResponse<String> response) {
                        // Parsing happens before the view check, so a reply that arrives after the
                        // view is gone is parsed but not shown.
                        FindBean.ListBean bean = new JsonParser().parse(response.getBody(), FindBean.ListBean.class);
                        // Stops here when the view no longer exists, so showFinds never touches a
                        // recFind from a destroyed view.
                        if (!isViewCreated()) {
                            return;
                        }
                        // Only the exact msg "success" shows the list; any other msg is shown as a
                        // toast instead.
                        if (bean.getMsg().equals("success")) {
                            showFinds(bean.getData());
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures end here with their message shown as a toast,
                        // and no list is shown.
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showFinds(final List<FindBean> finds) {
        // Example: six entries get blue, green, yellow, red, blue, green, since i % 4 wraps back
        // to 0 at the fifth entry.
        for (int i = 0; i < finds.size(); i++) {
            finds.get(i).setIcon(icons[i % icons.length]);
        }
        FindAdapter adapter = new FindAdapter(finds);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Reads from the same finds list the adapter shows, so position maps straight to its
            // entry.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FindActivity.start(getActivity(), finds.get(position).getUrl());
            }
        });
        // Each successful reply sets a new adapter, replacing any earlier list.
        recFind.setAdapter(adapter);
    }
}
