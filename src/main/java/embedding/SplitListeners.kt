package embedding

import androidx.core.util.Consumer

/** Split-info listeners of the window embedding: each collector hands the split list to its consumer. */
class SplitListeners {
    class SplitCollector(val consumer: Consumer<List<*>>)
}
