/*
 * Callbacks for a two-button dialog, one for a positive click and one for a negative click.
 */
package com.qualetia.physicsconceptsbyhcv.Interface;

import android.content.DialogInterface;

public interface AlertMagnatic {
    public void PositiveMethod(DialogInterface dialog, int id);
    public void NegativeMethod(DialogInterface dialog, int id);
}
