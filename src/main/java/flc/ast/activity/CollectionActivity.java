/*
 * Lists the user's saved collection, read from PunchStore, and works in two modes held in flag. In
 * browse mode (1), tapping a row opens DetailsActivity through its static fields with request code
 * 100. On return, the row at tmpPos is removed if the item is no longer favourited. In edit mode
 * (2), taps toggle selection and count, and Delete removes every selected row. Each removal saves
 * the whole remaining adapter list back to PunchStore and sends a broadcast. Emptying the list
 * shows the placeholder and puts the toolbar back into browse mode.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectionAdapter;
import flc.ast.databinding.ActivityCollectionBinding;

import java.util.List;

import jiguan.kaihu.dkal.R;

import stark.common.bean.StkResBean;

import store.PunchStore;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {

    /**
     * 1 is browse mode, where a tap opens details; 2 is edit mode, where a tap toggles selection.
     * It is copied into the adapter's editMode each time it changes.
     */
    private int flag;
    /**
     * Number of rows currently selected in edit mode. Taps raise and lower it, Complete and Delete
     * reset it to 0, and Delete refuses to run while it is 0.
     */
    private int count;
    private CollectionAdapter mCollectionAdapter;
    /**
     * Position of the last tapped row, used to remove that row when the details screen reports it
     * is no longer favourited.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        flag = 1;
        count = 0;
        tmpPos = 0;
        mDataBinding.ivCollectionBack.setOnClickListener(this);
        mDataBinding.ivCollectionSet.setOnClickListener(this);
        mDataBinding.tvCollectionComplete.setOnClickListener(this);
        mDataBinding.tvCollectionDelete.setOnClickListener(this);
        mDataBinding.rvCollectionList.setLayoutManager(new LinearLayoutManager(mContext));
        mCollectionAdapter = new CollectionAdapter();
        // The adapter starts in browse mode, matching flag = 1.
        mCollectionAdapter.editMode = flag;
        mDataBinding.rvCollectionList.setAdapter(mCollectionAdapter);
        mCollectionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 100 counts here, which is the details screen started
        // from a browse-mode tap. A false hasCollection means the user un-favourited the item
        // there, so its row is dropped.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (!data.getBooleanExtra("hasCollection", false)) {
                mCollectionAdapter.removeAt(tmpPos);
                // The stored collection is replaced by the whole remaining adapter list, not
                // patched by a single item.
                PunchStore.saveCollectList(mCollectionAdapter.getData());

                sendBroadcast(new Intent("mira.broadcast.collectionSuccess"));
                // When the last row is gone, show the empty image and restore the browse-mode
                // toolbar so the user is not left in an edit state with nothing to edit.
                if (mCollectionAdapter.getData().size() == 0) {
                    mDataBinding.ivCollectionNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvCollectionList.setVisibility(View.GONE);
                    flag = 1;
                    mCollectionAdapter.editMode = flag;
                    for (StkResBean bean : mCollectionAdapter.getData()) {
                        bean.setSelected(false);
                    }
                    mCollectionAdapter.notifyDataSetChanged();
                    mDataBinding.ivCollectionBack.setText(R.string.mine_collection_title);
                    mDataBinding.ivCollectionSet.setVisibility(View.VISIBLE);
                    mDataBinding.tvCollectionComplete.setVisibility(View.GONE);
                    mDataBinding.llCollectionDelete.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvCollectionDelete) {
            // Nothing is selected, so only a toast is shown and the list and storage stay
            // unchanged.
            if (count == 0) {
                ToastUtils.showShort(R.string.delete_collection_tips);
                return;
            }
            // Removing while walking forward shifts later rows down, so i-- rechecks the same
            // index. For [a,b,c] with b and c selected: i=1 removes b, i goes back to 0 then up to
            // 1, and c, now at index 1, is removed.
            for (int i = 0; i < mCollectionAdapter.getData().size(); i++) {
                if (mCollectionAdapter.getData().get(i).isSelected()) {
                    mCollectionAdapter.removeAt(i);
                    i--;
                }
            }
            ToastUtils.showShort(R.string.delete_success);
            count = 0;
            // The remaining list is saved after all removals, so storage is written once per
            // delete.
            PunchStore.saveCollectList(mCollectionAdapter.getData());

            sendBroadcast(new Intent("mira.broadcast.collectionSuccess"));
            if (mCollectionAdapter.getData().size() == 0) {
                mDataBinding.ivCollectionNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvCollectionList.setVisibility(View.GONE);
                flag = 1;
                mCollectionAdapter.editMode = flag;
                for (StkResBean bean : mCollectionAdapter.getData()) {
                    bean.setSelected(false);
                }
                mCollectionAdapter.notifyDataSetChanged();
                mDataBinding.ivCollectionBack.setText(R.string.mine_collection_title);
                mDataBinding.ivCollectionSet.setVisibility(View.VISIBLE);
                mDataBinding.tvCollectionComplete.setVisibility(View.GONE);
                mDataBinding.llCollectionDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivCollectionBack) {
            finish();
        } else if (id == R.id.ivCollectionSet) {
            // Edit mode is refused on an empty list and a toast is shown instead.
            if (mCollectionAdapter.getData().size() == 0) {
                ToastUtils.showShort(R.string.no_collection_tips);
                return;
            }

            // notifyDataSetChanged rebinds every row under the new editMode. The title then
            // switches to the manage text, and Complete plus the delete bar are shown.
            flag = 2;
            mCollectionAdapter.editMode = flag;
            mCollectionAdapter.notifyDataSetChanged();
            mDataBinding.ivCollectionBack.setText(R.string.manage_collection_title);
            mDataBinding.ivCollectionSet.setVisibility(View.GONE);
            mDataBinding.tvCollectionComplete.setVisibility(View.VISIBLE);
            mDataBinding.llCollectionDelete.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvCollectionComplete) {
            // Complete leaves edit mode, clears every selection and count, and rebinds rows, so
            // the next edit session starts with nothing selected.
            flag = 1;
            count = 0;
            mCollectionAdapter.editMode = flag;
            for (StkResBean bean : mCollectionAdapter.getData()) {
                bean.setSelected(false);
            }
            mCollectionAdapter.notifyDataSetChanged();
            mDataBinding.ivCollectionBack.setText(R.string.mine_collection_title);
            mDataBinding.ivCollectionSet.setVisibility(View.VISIBLE);
            mDataBinding.tvCollectionComplete.setVisibility(View.GONE);
            mDataBinding.llCollectionDelete.setVisibility(View.GONE);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void initData() {
        List<StkResBean> list = PunchStore.getCollectList();
        // A null or empty stored list shows the placeholder and hides the RecyclerView. Otherwise
        // the list goes to the adapter.
        if (list == null || list.size() == 0) {
            mDataBinding.ivCollectionNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvCollectionList.setVisibility(View.GONE);
        } else {
            mDataBinding.ivCollectionNoData.setVisibility(View.GONE);
            mDataBinding.rvCollectionList.setVisibility(View.VISIBLE);
            mCollectionAdapter.setList(list);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean bean = mCollectionAdapter.getItem(position);
        tmpPos = position;
        // Browse mode passes the item through DetailsActivity's static fields before starting it.
        // Type 2 makes that screen return a hasCollection result instead of saving, and request
        // code 100 matches onActivityResult.
        if (flag == 1) {
            DetailsActivity.detailsBean = bean;
            DetailsActivity.detailsType = 2;
            startActivityForResult(new Intent(mContext, DetailsActivity.class), 100);
        } else {
            // Edit mode flips the row's selection and keeps count in step. notifyItemChanged
            // redraws only that row.
            if (bean.isSelected()) {
                bean.setSelected(false);
                count--;
            } else {
                bean.setSelected(true);
                count++;
            }
            mCollectionAdapter.notifyItemChanged(position);
        }
    }
}
