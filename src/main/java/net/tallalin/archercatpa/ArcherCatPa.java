/*
 * Subclass of ArcherCat that adds nothing and inherits all its behaviour.
 */
package net.tallalin.archercatpa;

import net.tallalin.archercat.ArcherCat;

public class ArcherCatPa extends ArcherCat {
}
