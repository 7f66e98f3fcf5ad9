/*
 * JUnit 5 extension that keeps one StandIn server running for all test classes and offers two
 * helpers: received reads the latest recorded body for a path, and printed captures System.out.
 */
package com.ruoyi.parsing;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.extension.BeforeAllCallback;
import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.function.Executable;

import stubs.StandIn;

/**
 * Starts the stand-in once for all test classes and stops it when they are done.
 */
public class StandInExtension implements BeforeAllCallback, ExtensionContext.Store.CloseableResource {
    private static StandIn standIn;

    @Override
    public void beforeAll(ExtensionContext context) throws Exception {
        // The static field lets later classes skip the start; the root store makes JUnit call
        // close once after the whole run, which stops the server and resets the field.
        if (standIn == null) {
            standIn = new StandIn().start();
            context.getRoot().getStore(ExtensionContext.Namespace.GLOBAL).put("stand-in", this);
        }
    }

    @Override
    public void close() {
        standIn.stop();
        standIn = null;
    }

    /** The last body the result server received under this path. */
    static JSONObject received(String path) {
        // Walks backwards so a path posted twice yields its latest body.
        for (int i = StandIn.RECEIVED.size() - 1; i >= 0; i--) {
            if (StandIn.RECEIVED.get(i)[0].equals(path)) return JSONUtil.parseObj(StandIn.RECEIVED.get(i)[1]);
        }
        throw new AssertionError("nothing received as " + path);
    }

    /** What the call printed to System.out. */
    static String printed(Executable call) throws Throwable {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // UTF-8 both ways keeps Chinese messages intact; finally restores System.out even when the
        // call throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            call.execute();
        } finally {
            System.setOut(old);
        }
        return out.toString("UTF-8");
    }
}
