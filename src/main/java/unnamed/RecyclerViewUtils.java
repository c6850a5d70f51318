/*
 * Configures a RecyclerView with a linear or grid layout manager in one call. All three methods
 * turn on smooth scrollbars and auto-measure, mark the view as fixed size and turn off nested
 * scrolling, so an enclosing container does the scrolling. The divider variant also adds a line
 * decoration between items.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solterix.seafarer.trainning.view.DividerLinearItemDecorations;

/**
 * description: RecyclerView 设置
 */

public class RecyclerViewUtils {

    /**
     * <p>description: 设置为LinearLayout格式</p>
     *
     * @param context       上下文环境
     * @param recyclerView  RecyclerView
     * @param isHorizontal  是否水平
     */
    public static void setupLinearLayout(Context context, RecyclerView recyclerView, boolean isHorizontal) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself from its items when its layout size is
        // wrap_content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        // Without the flag, the manager keeps its default vertical orientation.
        if (isHorizontal) {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size, so it skips
        // re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scroll container handles the scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * <p>description: 设置为LinearLayout格式加入分隔符</p>
     *
     * @param context       上下文环境
     * @param recyclerView  RecyclerView
     **/
    public static void setupLinearLayoutWithDivider(Context context, RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Always vertical; the divider color is given as the hex string "#555555".
        recyclerView.addItemDecoration(new DividerLinearItemDecorations("#555555"));
    }

    /**
     * <p>description: 设置GridLayout格式(表格)</p>
     *
     * @param context         上下文环境
     * @param recyclerView    RecyclerView
     * @param numberOfColumns 列数目
     * @param isHorizontal    是否水平
     */
    public static void setupGridLayout(Context context, RecyclerView recyclerView, int numberOfColumns, boolean isHorizontal) {
        // numberOfColumns becomes the span count, so a value of 3 places three items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numberOfColumns);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

}
