/*
 * The Builder collects context, cid and name, and build() constructs the dialog, which wires its
 * buttons and shows itself at once. Cancel only dismisses the dialog. OK dismisses it, deletes the
 * chapter's answered records through TestBeanRepository, then queries them again to report success
 * or failure to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solterix.seafarer.trainning.R;

/**
 * Asks whether to reset a finished chapter (cid, shown by name) and, when confirmed, clears the
 * chapter's answered records so it can be practised again. build() shows the dialog.
 */
public class ResetDialog {

    public interface OnResetListener {
        void onResetSuccess();

        void onResetFail();
    }

    private final CommonDialog dialog;
    private final long cid;
    private OnResetListener onResetListener;

    private ResetDialog(Builder builder) {
        this.cid = builder.cid;
        // Uses the out_item layout; these four ids are the title, text and button views looked up
        // below.
        dialog = new CommonDialog(true, builder.context, R.layout.out_item,
                new int[]{R.id.ext_title, R.id.tv_content, R.id.center_cancel, R.id.center_ok});
        ((TextView) dialog.findViewById(R.id.ext_title)).setText("重置");
        ((TextView) dialog.findViewById(R.id.tv_content)).setText("重置「" + builder.name + "」的做题记录？");
        dialog.findViewById(R.id.center_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.center_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                reset();
            }
        });
        dialog.show();
    }

    /**
     * Can be set after build(), since the dialog is already showing but reset only runs on an OK
     * click; a listener set before that click is the one used.
     */
    public void setOnResetListener(OnResetListener listener) {
        this.onResetListener = listener;
    }

    private void reset() {
        TestBeanRepository.deleteByCategoryId(cid);
        // Without a listener the records are still deleted; only the result goes unreported.
        if (onResetListener == null) {
            return;
        }
        // Success means the re-query finds no records left for cid; if any row remains,
        // onResetFail is reported.
        if (TestBeanRepository.findByCategoryId(cid).isEmpty()) {
            onResetListener.onResetSuccess();
        } else {
            onResetListener.onResetFail();
        }
    }

    public static class Builder {
        private Context context;
        private long cid;
        private String name = "";

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder cid(long cid) {
            this.cid = cid;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public ResetDialog build() {
            return new ResetDialog(this);
        }
    }
}
