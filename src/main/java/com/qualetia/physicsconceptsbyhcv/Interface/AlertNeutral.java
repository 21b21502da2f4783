/*
 * Callback for a dialog's neutral button, receiving the dialog and an int id.
 */
package com.qualetia.physicsconceptsbyhcv.Interface;

import android.content.DialogInterface;

public interface AlertNeutral {
    public void NeutralMathod(DialogInterface dialog, int id);
}
