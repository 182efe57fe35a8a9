/*
 * Inflates a RelativeLayout dialog layout, wraps it in a vertical LinearLayout and shows it as a
 * modal Dialog whose levelView image is chosen from the level number. The single static method
 * runs in a fixed order: inflate the layout, pick the image, attach a tap-to-dismiss listener to
 * the inflated root, then remove the title and show. Nothing is stored after the call returns, and
 * the Dialog stays reachable only through the listener that dismisses it.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnelia.slotmachinediner.R;

public class MyDialogs {

    /**
     * Shows a title-less dialog built from the layout resource layoutId and picks its levelView
     * image by level. A null layoutId or level throws when unboxed.
     */
    public static void GameDialog(final Context context, Integer layoutId, Integer level,Integer clicks) {

        // Declared final so the anonymous click listener below can capture it and dismiss this
        // same instance.
        final Dialog dialog = new Dialog(context);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        //inflate the layout for the dialog from its resource id
        LayoutInflater inflater = LayoutInflater.from(context);
        // The root of the layout resource must be a RelativeLayout, or the cast throws
        // ClassCastException; because the parent is null, the root's own layout attributes are not
        // applied as LayoutParams.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(layoutId.intValue(), null, false);

        ll.addView(layout);

        // add the image needed for the dialog
        final ImageView levelImage = layout.findViewById(R.id.levelView);

        // Levels 2 through 25 each map to their own drawable. Any other value matches no case, so
        // for level 1, zero or a negative level the levelView keeps the image the layout already
        // gives it. The layout must contain a levelView, or the lookup above yields null and these
        // calls throw.
        switch (level) {
            case 2:
                levelImage.setImageResource(R.drawable.level_dialog_2);
                break;
            case 3:
                levelImage.setImageResource(R.drawable.level_dialog_3);
                break;
            case 4:
                levelImage.setImageResource(R.drawable.level_dialog_4);
                break;
            case 5:
                levelImage.setImageResource(R.drawable.level_dialog_5);
                break;
            case 6:
                levelImage.setImageResource(R.drawable.level_dialog_6);
                break;
            case 7:
                levelImage.setImageResource(R.drawable.level_dialog_7);
                break;
            case 8:
                levelImage.setImageResource(R.drawable.level_dialog_8);
                break;
            case 9:
                levelImage.setImageResource(R.drawable.level_dialog_9);
                break;
            case 10:
                levelImage.setImageResource(R.drawable.level_dialog_10);
                break;
            case 11:
                levelImage.setImageResource(R.drawable.level_dialog_11);
                break;
            case 12:
                levelImage.setImageResource(R.drawable.level_dialog_12);
                break;
            case 13:
                levelImage.setImageResource(R.drawable.level_dialog_13);
                break;
            case 14:
                levelImage.setImageResource(R.drawable.level_dialog_14);
                break;
            case 15:
                levelImage.setImageResource(R.drawable.level_dialog_15);
                break;
            case 16:
                levelImage.setImageResource(R.drawable.level_dialog_16);
                break;
            case 17:
                levelImage.setImageResource(R.drawable.level_dialog_17);
                break;
            case 18:
                levelImage.setImageResource(R.drawable.level_dialog_18);
                break;
            case 19:
                levelImage.setImageResource(R.drawable.level_dialog_19);
                break;
            case 20:
                levelImage.setImageResource(R.drawable.level_dialog_20);
                break;
            case 21:
                levelImage.setImageResource(R.drawable.level_dialog_21);
                break;
            case 22:
                levelImage.setImageResource(R.drawable.level_dialog_22);
                break;
            case 23:
                levelImage.setImageResource(R.drawable.level_dialog_23);
                break;
            case 24:
                levelImage.setImageResource(R.drawable.level_dialog_24);
                break;
            case 25:
                levelImage.setImageResource(R.drawable.level_dialog_25);
                break;
        }

        // Handles every level above the switch's range. For example, level 30 matches no case,
        // lands here and shows the level 26 image.
        if(level>25){
            levelImage.setImageResource(R.drawable.level_dialog_26);
        }






        // Tapping the inflated root dismisses the dialog wherever no child view consumes the
        // touch.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(ll);
        dialog.show();

    }
}
