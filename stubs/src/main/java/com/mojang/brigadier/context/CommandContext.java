// Stand-in for Mojang's brigadier: what a running command knows (its source and the parsed input).
package com.mojang.brigadier.context;

import java.util.List;

import com.mojang.brigadier.tree.CommandNode;

public class CommandContext<S> {
    private final S source;

    /**
     * Input and nodes are dropped; brigadier keeps them.
     */
    public CommandContext(S source, String input, List<CommandNode<S>> nodes) {
        this.source = source;
    }

    public S getSource() { return source; }
}
