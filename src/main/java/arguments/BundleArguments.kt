package arguments

import androidx.fragment.app.Fragment
import app.arguments.createBinding
import kotlin.properties.ReadWriteProperty

/** A fragment property kept in the fragment's arguments (see app.arguments.createBinding). */
fun <T> bundleArguments(): ReadWriteProperty<Fragment, T> = createBinding<Fragment, T>()
