/*
 * Fixed, read-only list of short status texts for display while content is being generated.
 */
package app.subscription;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class LoadingMessages {
   public static final List<String> messages = CollectionsKt.listOf(new String[]{"Generating...", "Almost there...", "Finalizing touches...", "Adding some magic...", "Putting it all together..."});
}
