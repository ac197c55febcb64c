/*
 * Static factories return preconfigured AlertDialog.Builder instances for fixed messages, exit and
 * logout confirmations, and item lists; the caller can add more options before it creates and
 * shows the dialog. Most builders attach the caller's listeners directly to their buttons.
 * showList instead wraps its listener and turns the clicked position into the item text and a
 * matching integer value. setBtnColor works on a dialog that already exists and must be applied
 * before that dialog is shown, because it recolors the buttons from the show event.
 */
package co.kr.miredex.HanhwaResort.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import co.kr.miredex.HanhwaResort.R;
import co.kr.miredex.HanhwaResort.util.ColorUtils;

import java.util.ArrayList;

/**
 * 공통 AlertDialog 관리.
 */

public class AlertManager {

    /**
     * Builds a one-button dialog with the rooting-check message and sends the OK press to
     * discardListener; cancel and back-key handling are left at the builder's defaults.
     */
    public static AlertDialog.Builder checkingRooting(final Context context, DialogInterface.OnClickListener discardListener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(R.string.check_rooting);
        builder.setPositiveButton(R.string.ok, discardListener);
        return builder;
    }

    // 시스템 점검시 메시지 출력하는 alert
    public static AlertDialog.Builder checkingServer(final Context context, DialogInterface.OnClickListener discardListener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(R.string.check_server);
        builder.setPositiveButton(R.string.ok, discardListener);
        return builder;
    }

    /**
     * Yes goes to discardListener and No goes to saveListener; if either listener is null, the
     * platform still dismisses the dialog on that press.
     */
    public static AlertDialog.Builder exit(final Context context, DialogInterface.OnClickListener discardListener, DialogInterface.OnClickListener saveListener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(R.string.msg_exit);
        builder.setPositiveButton(R.string.yes, discardListener);
        builder.setNegativeButton(R.string.no, saveListener);
        return builder;
    }

    // 로그아웃 메시지 출력하는 alert
    public static AlertDialog.Builder logout(final Context context, DialogInterface.OnClickListener discardListener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(R.string.msg_logout);
        builder.setPositiveButton(R.string.ok, discardListener);
        return builder;
    }

    /**
     * alert 버튼 colorAccent 적용.
     */
    public static void setBtnColor(final Context context, AlertDialog dialog) {
        // The buttons exist only once the dialog is shown, so recoloring waits for the show
        // callback. This call replaces any show listener already set on the dialog, and setting
        // another one later drops the recoloring.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final AlertDialog dlg = (AlertDialog) dialog;
                // Each button is looked up and tinted only if it exists, so dialogs with one or
                // two buttons also work; colorAccent is resolved again for each button.
                if (dlg.getButton(AlertDialog.BUTTON_NEGATIVE) != null)
                    dlg.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ColorUtils.getColor(context, R.color.colorAccent));
                if (dlg.getButton(AlertDialog.BUTTON_POSITIVE) != null)
                    dlg.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ColorUtils.getColor(context, R.color.colorAccent));
                if (dlg.getButton(AlertDialog.BUTTON_NEUTRAL) != null)
                    dlg.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ColorUtils.getColor(context, R.color.colorAccent));
            }
        });
    }

    /**
     * A plain item list with no buttons: itemClickListener receives the tapped index and the
     * platform then dismisses the dialog.
     */
    public static AlertDialog.Builder showCommand(final Context context, CharSequence[] items, DialogInterface.OnClickListener itemClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, itemClickListener);
        return builder;
    }

    public static AlertDialog.Builder showCommandConfirm(final Context context, CharSequence[] items, android.content.DialogInterface.OnClickListener selectItemListener, android.content.DialogInterface.OnClickListener okBtnListener, android.content.DialogInterface.OnClickListener cancelBtnListener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        // A checked index of -1 starts with nothing selected; tapping an item keeps the dialog
        // open, and only the Yes and No buttons close it.
        builder.setSingleChoiceItems(items, -1, selectItemListener);
        builder.setPositiveButton(R.string.yes, okBtnListener);
        builder.setNegativeButton(R.string.no, cancelBtnListener);
        return builder;
    }

    /**
     * Callbacks for showList. Select and OK receive the position, the item text and its matching
     * value, or an empty string and -1 when there is no item data. Cancel receives only the button
     * identifier.
     */
    public interface AlertManagerShowListListener {
        public void OnSelectHandlerOfShowList(DialogInterface dialogInterface, int selectItemPos, String selectItemStr, int selectItemValue);

        public void OnOkHandlerOfShowList(DialogInterface dialogInterface, int selectItemPos, String selectItemStr, int selectItemValue);

        public void OnCancelHandlerOfShowList(DialogInterface dialogInterface, int agrsNext);
    }

    /**
     * items and values run in parallel: position i shows items[i] and reports values.get(i), so
     * values needs at least as many entries as items whenever items is non-null. Example: items
     * {"A","B"} with values [10, 20] and a tap on "B" calls the select callback with 1, "B" and
     * 20.
     */
    public static AlertDialog.Builder showList(final Context context, String title, final CharSequence[] items, final ArrayList<Integer> values, final AlertManagerShowListListener listener) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);

        builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // With a null item array there is no text or value to report, so the listener gets
                // an empty string and -1.
                if (items == null) {
                    if (listener != null)
                        listener.OnSelectHandlerOfShowList(dialogInterface, which, "", -1);
                } else {
                    if (listener != null)
                        listener.OnSelectHandlerOfShowList(dialogInterface, which, items[which].toString(), values.get(which));
                }
            }
        });

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (items == null) {
                    if (listener != null)
                        listener.OnOkHandlerOfShowList(dialogInterface, which, "", -1);
                } else {
                    if (listener != null) {
                        // A non-negative which is used as an item position; a negative which is
                        // reported as no selection, with an empty string and -1.
                        if (which >= 0)
                            listener.OnOkHandlerOfShowList(dialogInterface, which, items[which].toString(), values.get(which));
                        else
                            listener.OnOkHandlerOfShowList(dialogInterface, which, "", -1);
                    }
                }
            }
        });


        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // which is the platform's identifier for the clicked button and is passed through
                // as the second argument.
                if (listener != null)
                    listener.OnCancelHandlerOfShowList(dialogInterface, which);
            }
        });
        return builder;
    }
}
