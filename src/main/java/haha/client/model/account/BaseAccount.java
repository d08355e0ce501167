/*
 * Serializable account contract that gives a token, a name, a score and JSON text.
 */
package haha.client.model.account;

import java.io.Serializable;

public interface BaseAccount extends Serializable {
    String token();
    String toJson();
    double Score();
    String name();
}
