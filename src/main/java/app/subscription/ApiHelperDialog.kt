@file:JvmName("ApiHelper")
@file:JvmMultifileClass

package app.subscription

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A confirmation dialog: the title, the message, Cancel, and a confirm button that runs
 * [onConfirm] with the dialog. With [deleteAcc] the confirm button reads "Delete".
 */
fun showDialog(
    context: Context,
    title: String,
    message: String,
    deleteAcc: Boolean = false,
    onConfirm: (DialogInterface) -> Unit
): AlertDialog =
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
        .setPositiveButton(if (deleteAcc) "Delete" else "OK") { dialog, _ -> onConfirm(dialog) }
        .show()
