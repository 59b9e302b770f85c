/*
 * Suspend bodies for flow collection: collectPhase emits each phase and returns false once a
 * TimerStateFinished has been emitted, true otherwise; collectSpeech waits on the TTS controller
 * and then emits false; collectItems passes holder.a to the block.
 */
package app.playback

import app.premium.gate.PromoRequest
import app.speech.TtsEngine
import app.timer.phase.TimerPhase
import app.timer.phase.TimerStateFinished
import app.tts.TtsControllerImpl
import kotlinx.coroutines.flow.FlowCollector

class TimerFlowLambda {
    suspend fun collectPhase(collector: FlowCollector<TimerPhase>, phase: TimerPhase): Boolean {
        collector.emit(phase)
        return phase !is TimerStateFinished
    }
    suspend fun collectSpeech(collector: FlowCollector<Boolean>, error: Throwable, engine: TtsEngine) {
        (engine.controller as TtsControllerImpl).awaitReady(PromoRequest(7))
        collector.emit(false)
    }
    suspend fun collectItems(holder: b0.k, block: suspend (C.m_2) -> Unit) {
        block(holder.a)
    }
}
