// Stand-in for the JS-bridge framework this engine plugs into (not served by any registry): the
// base of an engine's builder.
package com.chaos.library.builder;

public abstract class ChaosBuilder {
}
