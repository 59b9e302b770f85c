/*
 * Checks under Robolectric that a survey's stored result moves from NeverShown to Postponed after
 * one onShown call, then to Completed after a second call along with saved keys and the completed
 * flag. Every read and write uses a fresh SurveyStorage, so each assertion shows that the state
 * outlived the instance that wrote it.
 */
package survey

import androidx.test.core.app.ApplicationProvider
import com.zenrolio.foundation.android.userinteraction.survey.Question
import com.zenrolio.foundation.android.userinteraction.survey.SurveyConfig
import com.zenrolio.foundation.android.userinteraction.survey.SurveyResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SurveyStorageTest {

    private val config = SurveyConfig(surveyName = "usage", question = Question.SingleResponse("What for?", emptyList()))

    private fun storage() = SurveyStorage(ApplicationProvider.getApplicationContext(), config)

    @Test
    fun surveyGoesFromNeverShownToPostponedToCompletedAndIsKept() {
        assertSame(SurveyResult.NeverShown, storage().result)
        storage().onShown()
        assertEquals(SurveyResult.Postponed(1), storage().result)
        storage().apply {
            onShown()
            saveResponseKeys(setOf("hiit", "home"))
            surveyCompleted = true
        }
        // The count is 2, one for each onShown call, and the keys come back in a different order,
        // which set equality ignores.
        assertEquals(SurveyResult.Completed(2, setOf("home", "hiit")), storage().result)
    }
}
