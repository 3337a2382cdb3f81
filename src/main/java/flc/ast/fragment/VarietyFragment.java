/*
 * Loads a list of varieties with extra data over the network and shows it in a horizontal list.
 * Selecting an entry, by tapping it or by typing its exact name and pressing the search icon,
 * highlights it and fills the description, the image grid and the tutorial list from that entry.
 * Tapping an image opens it full screen through the shared image viewer configuration. tmpPos is
 * the state that the tap, search and load paths share. The three adapters are created in initView,
 * and the load callback and click handlers all dereference them.
 */
package flc.ast.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerConfig;

import loader.ImageLoader;

import flc.ast.adapter.ImageAdapter;
import flc.ast.adapter.TextAdapter;
import flc.ast.adapter.VarietyAdapter;
import flc.ast.bean.VarietyBean;
import flc.ast.databinding.FragmentVarietyBinding;
import flc.ast.dialog.NoSearchDialog;

import java.util.ArrayList;
import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;

public class VarietyFragment extends BaseNoModelFragment<FragmentVarietyBinding> {

    /**
     * Index in mVarietyAdapter of the highlighted entry. It is reset to 0 in initView, and every
     * selection path clears the old index before marking the new one, so at most one entry carries
     * the selected flag.
     */
    private int tmpPos;
    private VarietyAdapter mVarietyAdapter;
    private ImageAdapter mImageAdapter;
    private TextAdapter mTextAdapter;


    /**
     * Both the variety list and the image grid register this fragment as their item click
     * listener, so the adapter type decides the branch. The tutorial list registers no listener.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        ImageViewerConfig imageViewer = ImageViewerConfig.INSTANCE;
        if (adapter instanceof VarietyAdapter) {
            StkResBeanExtraData<VarietyBean> item = mVarietyAdapter.getItem(position);
            // The old entry is cleared before the new one is set, so tapping the already-selected
            // entry leaves it selected.
            mVarietyAdapter.getItem(tmpPos).setSelected(false);
            item.setSelected(true);
            mVarietyAdapter.notifyDataSetChanged();
            tmpPos = position;
            setControlData(item);
        } else if (adapter instanceof ImageAdapter) {
            String item = mImageAdapter.getItem(position);
            // ImageViewerConfig.INSTANCE is a single shared object. Its data and loader are
            // cleared and then reassigned here before each launch.
            imageViewer.data = null;
            imageViewer.imageLoader = null;
            imageViewer.theme = R.style.ImageViewerTheme;
            imageViewer.offscreenPageLimit = 3;

            List<Object> datas = new ArrayList<>();
            // The viewer receives a one-element list, so it shows only the tapped image rather
            // than the whole grid.
            datas.add(item);

            imageViewer.data = datas;
            imageViewer.imageLoader = new ImageLoader();

            // The cast requires the fragment's context to be an Activity.
            Activity activity = (Activity) mContext;
            activity.startActivity(new Intent(mContext, ImageViewerActivity.class), ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.iv_anim_in, R.anim.iv_anim_out).toBundle());
        }
    }

    private void getVarietyData() {
        // The result arrives in onResult. On failure the message is shown as a toast.
        StkResApi.getTagResourceListWithExtraData(this, "http://api.example/api/tag/getTagResourceList/qN8KX9Zn5oF", StkResApi.createParamMap(1, 50), false, VarietyBean.class, new callback.WeatherCallback<List<StkResBeanExtraData<VarietyBean>>>() {
            @Override
            public void onResult(boolean isSuc, String msg, @Nullable List<StkResBeanExtraData<VarietyBean>> data) {
                if (isSuc) {
                    // An empty answer leaves nothing to select or show.
                    if (data == null || data.isEmpty()) {
                        return;
                    }
                    // The entry at tmpPos is flagged before setList, so the list draws with the
                    // highlight already in place. The details are then filled from that same
                    // entry.
                    data.get(tmpPos).setSelected(true);
                    mVarietyAdapter.setList(data);
                    setControlData(mVarietyAdapter.getItem(tmpPos));
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Replaces the description, the image grid and the tutorial list with the given entry's
     * values. getExtraData() must be non-null here.
     */
    private void setControlData(StkResBeanExtraData<VarietyBean> data) {
        mDataBinding.tvVarietyDesc.setText(data.getDesc());
        mImageAdapter.setNewInstance(data.getExtraData().imageList);
        mTextAdapter.setNewInstance(data.getExtraData().tutorial);
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getVarietyData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        tmpPos = 0;
        // Clicks on the search icon reach onClickCallback through this registration.
        mDataBinding.ivVarietySearch.setOnClickListener(this);

        mDataBinding.rvVarietyList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVarietyAdapter = new VarietyAdapter();
        mDataBinding.rvVarietyList.setAdapter(mVarietyAdapter);
        mVarietyAdapter.setOnItemClickListener(this);

        mDataBinding.rvVarietyImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        mImageAdapter = new ImageAdapter();
        mDataBinding.rvVarietyImage.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this);

        mDataBinding.rvVarietyTutorial.setLayoutManager(new LinearLayoutManager(mContext));
        mTextAdapter = new TextAdapter();
        mDataBinding.rvVarietyTutorial.setAdapter(mTextAdapter);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVarietySearch) {
            String varietySearch = mDataBinding.etVarietySearch.getText().toString();
            if (TextUtils.isEmpty(varietySearch)) {
                ToastUtils.showShort(R.string.et_search_tips);
            } else {
                // Find the first variety whose name matches the search text exactly
                boolean isHave = false;
                // position counts the entries passed before a match, so it ends at the matching
                // index. For example, a match on the third entry leaves it at 2. Names are
                // compared with equals, so matching is case-sensitive.
                int position = 0;
                for (StkResBeanExtraData<VarietyBean> item : mVarietyAdapter.getData()) {
                    if (item.getName().equals(varietySearch)) {
                        isHave = true;
                        break;
                    }
                    position++;
                }
                if (!isHave) {
                    new NoSearchDialog((Activity) mContext).show();
                } else {
                    // This repeats the tap path: clear the old flag, move tmpPos, set the new
                    // flag, redraw, then refill the details.
                    mDataBinding.rvVarietyList.scrollToPosition(position);
                    mVarietyAdapter.getItem(tmpPos).setSelected(false);
                    tmpPos = position;
                    mVarietyAdapter.getItem(tmpPos).setSelected(true);
                    mVarietyAdapter.notifyDataSetChanged();
                    setControlData(mVarietyAdapter.getItem(tmpPos));
                }
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_variety;
    }
}
