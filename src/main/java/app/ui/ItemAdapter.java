package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表适配器：T 为数据类型，VH 为视图持有者
 */
public abstract class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
