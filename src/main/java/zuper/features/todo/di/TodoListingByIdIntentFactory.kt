package zuper.features.todo.di

import android.content.Context
import android.content.Intent

import zuper.features.todo.todolisting.TodoListingActivity
import zuper.libraries.navigation.IntentResolver
import zuper.libraries.navigation.NavigationKey

class TodoListingByIdIntentFactory : IntentResolver<NavigationKey.TodoKey> {

    override fun buildIntent(context: Context, key: NavigationKey.TodoKey):
            Intent {
        return TodoListingActivity.createIntent(context, key.todoUid)
    }
}
