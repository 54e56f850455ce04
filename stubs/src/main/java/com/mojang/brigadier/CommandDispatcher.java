// Stand-in for Mojang's brigadier: holds the command tree, parses a command line and runs it.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public CommandDispatcher() {
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Strips a leading slash, which Brigadier's own dispatcher does not do.
        String line = input.startsWith("/") ? input.substring(1) : input;
        String[] words = line.trim().isEmpty() ? new String[0] : line.trim().split(" +");
        if (words.length == 0) throw new CommandSyntaxException("Unknown command", input, 0);
        CommandNode<S> node = root;
        List<CommandNode<S>> path = new ArrayList<>();
        int cursor = 0;
        // Matches whole words only against child names. Argument nodes, redirects and forks, which
        // Brigadier resolves, are not handled.
        for (String word : words) {
            CommandNode<S> child = node.getChild(word);
            if (child == null || !child.canUse(source)) {
                if (node == root) throw new CommandSyntaxException("Unknown command", input, cursor);
                throw new CommandSyntaxException("Incorrect argument for command", input, cursor);
            }
            node = child;
            path.add(child);
            cursor += word.length() + 1;
        }
        Command<S> command = node.getCommand();
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command", input, line.length());
        return command.run(new CommandContext<>(source, input, path));
    }
}
