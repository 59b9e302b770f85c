/*
 * Keeps the state of a suspended resolveSpeechLocale call; its fields hold locals and the label
 * across suspension, and invokeSuspend resumes the call with this object.
 */
package app.ui6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Locale;

public final class LocaleFormatContinuation extends ContinuationImpl {
    public SpeechLanguageResolver currentFormatter;
    public Object result;
    public final SpeechLanguageResolver formatter;
    public int label;
    public Locale locale;
    public String text;
    public String secondText;

    public LocaleFormatContinuation(SpeechLanguageResolver speechLanguageResolver, ContinuationImpl continuation) {
        super(continuation);
        this.formatter = speechLanguageResolver;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit, the Kotlin coroutine flag for a resumed call, before re-entering
        // with null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.formatter.resolveSpeechLocale(null, null, null, this);
    }
}
