/*
 * Binds goods to item rows with title, formatted price and an invalid marker, plus a checkbox that
 * is visible only in edit mode. Selection is kept as a set of goods ids rather than positions, so
 * it follows items across rebinding. Row clicks and the bulk check method both write that set, and
 * CollectPresenterImpl reads it for deletion.
 */
package com.talririx.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 商品列表适配器：标题、价格、失效标记，编辑模式下可勾选
 */
public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Insertion order is kept, so ids are joined in the order they were checked, and each id
     * appears only once.
     */
    private final Set<String> checked = new LinkedHashSet<>();
    private boolean editMode;

    public void setGoods(List<NormGoodsBean> goods) {
        this.goods = goods;
        // Old ids are dropped because they refer to the previous list.
        checked.clear();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public Set<String> getChecked() {
        return checked;
    }

    /**
     * 勾选或取消全部（或仅失效）商品，返回涉及的数量
     */
    public int check(boolean invalidOnly, boolean isChecked) {
        // Counts items matched by the filter, whether or not their state changed: 5 goods with 2
        // invalid give 5 for all and 2 for invalid only.
        int count = 0;
        for (NormGoodsBean bean : goods) {
            if (!invalidOnly || bean.isInvalid()) {
                if (isChecked) {
                    checked.add(bean.getId());
                } else {
                    checked.remove(bean.getId());
                }
                count++;
            }
        }
        notifyDataSetChanged();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NormGoodsBean bean = goods.get(position);
        View item = holder.itemView;
        final CheckBox box = (CheckBox) item.findViewById(R.id.goods_check);
        box.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set from the id set on every bind, since a recycled row keeps the previous item's box
        // state.
        box.setChecked(checked.contains(bean.getId()));
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so its new state decides between add and
                // remove.
                if (box.isChecked()) {
                    checked.add(bean.getId());
                } else {
                    checked.remove(bean.getId());
                }
            }
        });
        ((TextView) item.findViewById(R.id.goods_title)).setText(bean.getTitle());
        ((TextView) item.findViewById(R.id.goods_price)).setText(item.getContext().getString(R.string.goods_price, bean.getPrice()));
        item.findViewById(R.id.goods_invalid).setVisibility(bean.isInvalid() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
