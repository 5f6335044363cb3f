/*
 * Maps a NavigationKey.ReceiptKey to the intent that opens TimesheetActivity. Nothing from the key
 * is passed on, so every ReceiptKey gives the same intent.
 */
package zuper.features.timesheet.factories

import android.content.Context
import android.content.Intent
import zuper.features.timesheet.timesheet.TimesheetActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class TimesheetIntentFactory : IntentResolver<NavigationKey.ReceiptKey> {

    override fun buildIntent(context: Context, key: NavigationKey.ReceiptKey): Intent {
        return TimesheetActivity.createIntent(context)
    }
}
