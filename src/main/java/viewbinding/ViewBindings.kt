package viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import app.viewbinding.ActivityViewBindingProperty
import app.viewbinding3.ViewGroupBindingDelegate

/** A binding of an activity's views, made by viewBinder on first access and dropped on destroy. */
fun <A : ComponentActivity, V : ViewBinding> viewBinding(activity: A, viewBinder: (A) -> V): ViewBindingProperty<A, V> =
    ActivityViewBindingProperty(viewBinder)

@JvmName("viewBindingOf")
fun <A : ComponentActivity, V : ViewBinding> A.viewBinding(viewBinder: (A) -> V): ViewBindingProperty<A, V> =
    ActivityViewBindingProperty(viewBinder)

/** Binds V (through its static bind(View)) to the first child of the activity's content view. */
inline fun <reified V : ViewBinding> ComponentActivity.viewBinding(): ViewBindingProperty<ComponentActivity, V> =
    viewBinding { activity: ComponentActivity ->
        V::class.java.getMethod("bind", View::class.java)
            .invoke(null, ActivityCompat.requireViewById<ViewGroup>(activity, android.R.id.content).getChildAt(0)) as V
    }

/** A binding of a custom view group's own views. */
fun <V : ViewBinding> viewBinding(viewGroup: ViewGroup, viewBinder: (ViewGroup) -> V): ViewBindingProperty<ViewGroup, V> =
    ViewGroupBindingDelegate(viewBinder)

@JvmName("viewBindingOf")
fun <V : ViewBinding> ViewGroup.viewBinding(viewBinder: (ViewGroup) -> V): ViewBindingProperty<ViewGroup, V> =
    ViewGroupBindingDelegate(viewBinder)
