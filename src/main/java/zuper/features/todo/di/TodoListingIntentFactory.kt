package zuper.features.todo.di

import android.content.Context
import android.content.Intent

import zuper.features.todo.todolisting.TodoListingActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class TodoListingIntentFactory : IntentResolver<NavigationKey.ScanKey> {

    override fun buildIntent(context: Context, key: NavigationKey.ScanKey):
            Intent {
        return Intent(context, TodoListingActivity::class.java)
    }
}
