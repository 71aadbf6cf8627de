package unnamed

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.talmetec.talmetec.home.enums.AlertType

/**
 * An alert the home screen shows as its type says: a dialog with a title, a message and a button, or the message as
 * a toast or snackbar.
 */
class AlertData(val type: AlertType, val title: String, val message: String, val button: ButtonAction) {

    fun buildDialog(context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button.text) { _, _ -> button.action?.invoke() }
            .create()

    fun buildToast(context: Context): Toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
}
