/*
 * Statistics contract exposing only one value, an integer message count, with no mutators.
 */
package com.sylador.extensions.stats;

public interface SylaDorSubjectStats {

    int messages();
}
