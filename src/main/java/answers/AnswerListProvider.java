/*
 * Contract for any source that hands back its items as a raw List.
 */
package answers;

import java.util.List;

public interface AnswerListProvider {
   List getItems();
}
