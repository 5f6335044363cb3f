/*
 * Shows a screen whose only setup is inflating the layout id read from
 * NavigationLayoutIds.layoutId.
 */
package zuper.libraries.navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import zuper.libraries.navigation.NavigationLayoutIds

class DefaultActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(NavigationLayoutIds.layoutId)
    }
}
