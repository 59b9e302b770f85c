/*
 * Renders one UI component on its own, chosen by the string key, inside WorkoutTheme for debug
 * viewing. onCreateView builds a Compose view and branches on key each time it composes. Four keys
 * wrap their component in a 16 dp padded column, while the workout name dialog key uses
 * ScreenContent, which wires a text-input dialog to fixed sample state. Any other key gives an
 * empty themed view.
 */
package app.debug.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.R
import app.analytics.ListAccessor
import app.analytics.ValueHandler
import app.arguments.createBinding
import app.banner.BannerPlacement
import app.banner.BlackFridayBanner
import app.compat.WorkoutTheme
import app.dialog2.InputDialogState
import app.text.FormattedText
import app.flags.SalesCampaign
import app.timer.coroutines.LabeledTextField
import app.timer.coroutines.ProBanner
import app.ui.util.createComposeView
import app.ui5.ProgressLabels
import app.ui5.RemainingCount
import app.ui5.SettingItem

/**
 * Debug fragment that shows the single component selected by [key].
 */
class SettingsFragment : Fragment() {

    /**
     * Read on every composition of the view built in onCreateView; only the five literal keys
     * matched there produce content.
     */
    var key: String by createBinding()

    @Composable
    fun ScreenContent() {
        val title = stringResource(R.string.pro)
        val inputTitle = stringResource(R.string.weight)
        // Not wrapped in remember, so a new state object is built on every recomposition of
        // ScreenContent.
        val inputDialogState = InputDialogState(
            "Test",
            false,
            ""
        )
        // The dismiss handler is remembered keyed on this fragment, so it is rebuilt only when the
        // fragment instance changes; the value handler is remembered once per composition.
        LabeledTextField(
            title,
            inputTitle,
            inputDialogState,
            onValue = remember { ValueHandler(12) },
            onDismiss = remember(this) { ListAccessor(this, 3) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // WorkoutTheme wraps the whole when expression, so every branch is themed, including the
        // empty one.
        return createComposeView {
            WorkoutTheme {
                when (key) {
                    "KEY_PRO_BANNER_FREE_ATTEMPTS" -> {
                        Column(modifier = Modifier.padding(16.dp)) {
                            // Sample banner with no sales campaign at the main placement; 2 and 3
                            // are passed as arguments to the free entries string.
                            ProBanner(
                                SalesCampaign.NONE,
                                BannerPlacement.MAIN,
                                text = FormattedText(R.string.free_entries, 2, 3)
                            )
                        }
                    }

                    "KEY_BATTERY_OPT_SETTINGS_ITEM" -> {
                        Column(modifier = Modifier.padding(16.dp)) {
                            SettingItem()
                        }
                    }

                    "KEY_BLACK_FRIDAY_BANNER" -> {
                        Column(modifier = Modifier.padding(16.dp)) {
                            BlackFridayBanner()
                        }
                    }

                    "KEY_WORKOUT_NAME_DIALOG" -> {
                        ScreenContent()
                    }

                    "KEY_WORKOUT_TAG_FREE_ATTEMPTS" -> {
                        Column(modifier = Modifier.padding(16.dp)) {
                            ProgressLabels(
                                "50s", "Beginner",
                                code = RemainingCount(
                                    stringResource(2131951929, 2, 3)
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    companion object

}
