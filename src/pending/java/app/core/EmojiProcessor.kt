/*
 * Finds emoji sequences in text by walking a code-point trie, and also serves as a Boolean
 * SharedPreferences property delegate and as a handle for removing a listener from a registry. The
 * fields source, target and key take a different meaning depending on which constructor built the
 * object. For emoji work they hold the metadata with the trie root, the compat state used for
 * glyph checks, and the metadata holder. For the delegate they hold the key provider, the
 * preferences and a lazily computed key. For listeners they hold the registry, the entry key and
 * the listener.
 */
package app.core

import android.content.SharedPreferences
import android.text.Editable
import android.text.Selection
import android.view.KeyEvent
import app.delegate.EmojiSpanHolder
import app.emoji.EmojiCharSequence
import app.emoji.EmojiCompatState
import app.emoji.EmojiMetadataHolder
import app.emoji.EmojiRepository
import app.emoji.EmojiSpan
import app.emoji.EmojiTextHandler
import app.emoji.EmojiTrieNode
import app.emoji.EmojiTrieWalker
import app.fragment.FragmentArgumentDelegate
import app.glyph.EmojiSupportCheck
import app.metadata.EmojiMetadata
import app.registry.ListenerRegistry
import app.screens.EmojiTextWatcher
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KProperty

class EmojiProcessor : EmojiSpanHolder, EmojiTextWatcher {

    val source: Any?
    val target: Any?
    var key: Any? = null

    constructor(
        metadata: EmojiMetadata,
        metadataHolder: EmojiMetadataHolder,
        compatState: EmojiCompatState,
        set: Set<IntArray>
    ) {
        // In this emoji mode, key holds the metadata holder and is never read by the delegate
        // methods.
        this.key = metadataHolder
        this.source = metadata
        this.target = compatState
        if (set.isEmpty()) {
            return
        }
        // Each code-point set is run through the trie at construction, with a limit of one emoji
        // and replaceAll true, so no glyph-support check is made.
        for (codePoints in set) {
            val string = String(codePoints, 0, codePoints.size)
            val fragmentArgumentDelegate = FragmentArgumentDelegate(string)
            processEmojiText(string, 0, string.length, 1, true, fragmentArgumentDelegate)
        }
    }

    constructor(prefs: SharedPreferences, keyProvider: Function1<KProperty<*>, String>) {
        this.source = keyProvider
        this.target = prefs
    }

    constructor(registry: ListenerRegistry, key: String, listener: Function0<*>) {
        this.source = registry
        this.key = key
        this.target = listener
    }

    companion object {
        @JvmStatic
        fun deleteSpanAtCursor(editable: Editable, keyEvent: KeyEvent, forwardDelete: Boolean): Boolean {
            if (!KeyEvent.metaStateHasNoModifiers(keyEvent.metaState)) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // A missing selection or a non-empty range is left to default key handling.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (emojiSpan in spans) {
                    val spanStart = editable.getSpanStart(emojiSpan)
                    val spanEnd = editable.getSpanEnd(emojiSpan)
                    if ((forwardDelete && spanStart == selectionStart) ||
                        (!forwardDelete && spanEnd == selectionStart) ||
                        (selectionStart > spanStart && selectionStart < spanEnd)
                    ) {
                        editable.delete(spanStart, spanEnd)
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Returns true when the font can already draw chars start until end. The answer is computed
     * once per EmojiCharSequence and cached in its flag bits, so later calls skip the glyph check.
     */
    fun matchesEmoji(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        emojiCharSequence: EmojiCharSequence
    ): Boolean {
        // The low two flag bits cache the check: 2 = supported, 1 = not supported, 0 = not checked yet
        if ((emojiCharSequence.flags and 3) == 0) {
            val repository = this.target as EmojiRepository
            val metadataInfo = emojiCharSequence.metadataItem()
            val flagsOffset = metadataInfo.fieldOffset(8)
            if (flagsOffset != 0) {
                metadataInfo.buffer.getShort(flagsOffset + metadataInfo.basePosition)
            }
            val compatState = repository as EmojiCompatState
            // The StringBuilder is kept per thread and cleared before reuse, which avoids
            // allocating one on every check.
            val threadLocal = EmojiCompatState.stringBuilder
            if (threadLocal.get() == null) {
                threadLocal.set(StringBuilder())
            }
            val builder = threadLocal.get() as StringBuilder
            builder.setLength(0)
            for (index in start until end) {
                builder.append(charSequence[index])
            }
            val supported = EmojiSupportCheck.isSupported(compatState.glyphSource, builder.toString())
            // Only bit 4 survives. The two low bits are overwritten with the new cached answer.
            val keptFlags = emojiCharSequence.flags and 4
            emojiCharSequence.flags = if (supported) keptFlags or 2 else keptFlags or 1
        }
        return (emojiCharSequence.flags and 3) == 2
    }

    /**
     * Walks the text from start to end, one code point at a time. spanStart marks where the
     * current candidate began and current marks the code point being examined. Every recognised
     * emoji is passed to the handler until maxEmojiCount emojis have been handled or the handler
     * returns false. The handler's result() is returned.
     */
    fun processEmojiText(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        replaceAll: Boolean,
        emojiTextHandler: EmojiTextHandler
    ): Any {
        val metadata = source as EmojiMetadata
        val emojiTrieWalker = EmojiTrieWalker(metadata.rootNode as EmojiTrieNode)
        var spanStart = start
        var current = start
        var codePointAt = Character.codePointAt(charSequence, start)
        var keepGoing = true
        var emojiCount = 0
        while (true) {
            // The loop stays on this branch only while text remains, the emoji limit is not
            // reached and the handler has not asked to stop.
            if (current < end && emojiCount < maxEmojiCount && keepGoing) {
                val sparseArray = emojiTrieWalker.currentNode.children
                val emojiTrieNode = sparseArray?.get(codePointAt) as EmojiTrieNode?
                // 1 = no match, restart after the span start; 2 = keep walking; 3 = emoji found
                val outcome: Int
                // The walker is not mid-match, so this code point can only start a new candidate.
                if (emojiTrieWalker.state != 2) {
                    if (emojiTrieNode == null) {
                        emojiTrieWalker.reset()
                        outcome = 1
                    } else {
                        emojiTrieWalker.state = 2
                        emojiTrieWalker.currentNode = emojiTrieNode
                        emojiTrieWalker.codePointCount = 1
                        outcome = 2
                    }
                } else if (emojiTrieNode != null) {
                    emojiTrieWalker.currentNode = emojiTrieNode
                    emojiTrieWalker.codePointCount += 1
                    outcome = 2
                } else if (codePointAt == 65038) {
                    // text presentation selector (U+FE0E)
                    emojiTrieWalker.reset()
                    outcome = 1
                } else if (codePointAt == 65039) {
                    // emoji presentation selector (U+FE0F)
                    outcome = 2
                } else {
                    val activeNode = emojiTrieWalker.currentNode
                    if (activeNode.emoji != null) {
                        // A single-code-point emoji counts only if the walker accepts it.
                        // Otherwise the candidate is dropped.
                        if (emojiTrieWalker.codePointCount == 1) {
                            if (emojiTrieWalker.acceptsSingleCodePoint()) {
                                emojiTrieWalker.matchedNode = emojiTrieWalker.currentNode
                                emojiTrieWalker.reset()
                                outcome = 3
                            } else {
                                emojiTrieWalker.reset()
                                outcome = 1
                            }
                        } else {
                            emojiTrieWalker.matchedNode = activeNode
                            emojiTrieWalker.reset()
                            outcome = 3
                        }
                    } else {
                        emojiTrieWalker.reset()
                        outcome = 1
                    }
                }
                emojiTrieWalker.lastCodePoint = codePointAt
                if (outcome == 1) {
                    // On a failed candidate, scanning resumes one code point after spanStart
                    // rather than at current. Matches that begin inside a failed longer candidate
                    // are therefore still found.
                    val next = Character.charCount(Character.codePointAt(charSequence, spanStart)) + spanStart
                    // When next reaches end, codePointAt is left stale, but the loop condition
                    // then sends control to the final branch.
                    if (next < end) {
                        codePointAt = Character.codePointAt(charSequence, next)
                    }
                    current = next
                    spanStart = current
                } else if (outcome == 2) {
                    val next = Character.charCount(codePointAt) + current
                    if (next < end) {
                        codePointAt = Character.codePointAt(charSequence, next)
                    }
                    current = next
                } else if (outcome == 3) {
                    // current is not advanced here. The code point that ended the match is
                    // examined again by the reset walker as a possible start of the next emoji.
                    // When replaceAll is false, emojis that the font already draws are skipped and
                    // do not count toward maxEmojiCount.
                    if (!replaceAll && matchesEmoji(charSequence, spanStart, current, emojiTrieWalker.matchedNode.emoji)) {
                        spanStart = current
                        current = spanStart
                    } else {
                        keepGoing = emojiTextHandler.handleEmoji(charSequence, spanStart, current, emojiTrieWalker.matchedNode.emoji)
                        emojiCount++
                        spanStart = current
                        current = spanStart
                    }
                }
            } else {
                // Flushes a match still open when the text runs out. It applies the same
                // single-code-point, limit, stop and glyph-support rules as a match ended by a
                // non-matching code point.
                if (emojiTrieWalker.state == 2 &&
                    emojiTrieWalker.currentNode.emoji != null &&
                    (emojiTrieWalker.codePointCount > 1 || emojiTrieWalker.acceptsSingleCodePoint()) &&
                    emojiCount < maxEmojiCount &&
                    keepGoing &&
                    (replaceAll || !matchesEmoji(
                        charSequence,
                        spanStart,
                        current,
                        emojiTrieWalker.currentNode.emoji
                    ))
                ) {
                    emojiTextHandler.handleEmoji(charSequence, spanStart, current, emojiTrieWalker.currentNode.emoji)
                }
                return emojiTextHandler.result()
            }
        }
    }

    /**
     * Detaches the list stored under the key, removes this listener from it, and stores the list
     * again only if entries remain. A key whose last listener is removed disappears from the
     * registry.
     */
    fun removeListener() {
        val registry = source as ListenerRegistry
        val entryKey = key as String
        val list = registry.remove(entryKey) as MutableList<Any>?
        list?.remove(target as Function0<*>)
        if (list != null && !list.isEmpty()) {
            registry.put(entryKey, list)
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // The preference key is derived from the property on first use and cached in key, so the
        // provider runs once per delegate.
        if (key == null) {
            key = (source as Function1<KProperty<*>, String>).invoke(property)
        }
        // An absent preference reads as false.
        return (target as SharedPreferences).getBoolean(key as String, false)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
        val booleanValue = value as Boolean
        if (key == null) {
            key = (source as Function1<KProperty<*>, String>).invoke(property)
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        val edit = (target as SharedPreferences).edit()
        edit.putBoolean(key as String, booleanValue)
        edit.apply()
    }
}
