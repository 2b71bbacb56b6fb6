/*
 * Checks the Container. bind yields a new object on each get, bindSingleton yields one shared
 * object, and bindInstance yields a given object whose @Inject fields get filled. Client's fields
 * cover an interface, a concrete class and an abstract class. Silent lets a test see how an
 * exception thrown behind an interface proxy reaches the caller.
 */
package com.elroza.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ContainerTest {

    public interface Greeter {
        String greet();
    }

    public static class Hello implements Greeter {
        public String greet() {
            return "hello";
        }
    }

    public static class Silent implements Greeter {
        public String greet() {
            throw new IllegalStateException("no greeting");
        }
    }

    public static class Client {
        @Inject Greeter greeter;
        @Inject Hello hello;
        @Inject Number count;
    }

    @Test
    public void bindGivesNewInstancesAndBindSingletonOne() {
        Container container = new Container();
        container.bind(Greeter.class, Hello.class);
        container.bindSingleton(Hello.class, Hello.class);
        // Two gets of a type bound with bind return different objects. Two gets of a singleton
        // type return the same one.
        assertNotSame(container.get(Greeter.class), container.get(Greeter.class));
        assertSame(container.get(Hello.class), container.get(Hello.class));
    }

    @Test
    public void boundInstanceGetsItsFieldsInjected() {
        Container container = new Container();
        container.bind(Greeter.class, Hello.class);
        container.bindSingleton(Hello.class, Hello.class);
        container.bindInstance(Number.class, 3);
        Client client = new Client();
        container.bindInstance(Client.class, client);

        // get returns the bound object itself, and its fields are already injected by the time the
        // assertions below read them.
        assertSame(client, container.get(Client.class));
        // An interface field gets a proxy that finds its binding on the first call.
        assertEquals("hello", client.greeter.greet());
        assertSame(container.get(Hello.class), client.hello);
        // A field of an abstract class gets its bound object.
        assertEquals(3, client.count);
    }

    /**
     * The target's IllegalStateException is expected exactly as thrown, not wrapped in a
     * reflection exception.
     */
    @Test(expected = IllegalStateException.class)
    public void proxiedCallThrowsTheTargetsOwnException() {
        Container container = new Container();
        container.bind(Greeter.class, Silent.class);
        container.bindSingleton(Hello.class, Hello.class);
        container.bindInstance(Number.class, 3);
        Client client = new Client();
        // Injector fills the fields of an object that was never bound to the container.
        new Injector(container).inject(client);
        client.greeter.greet();
    }

    @Test
    public void unboundAndTwiceBoundClassesFail() {
        Container container = new Container();
        // Passing false makes an unbound lookup give null, while the one-argument get throws
        // instead.
        assertNull(container.get(Greeter.class, false));
        try {
            container.get(Greeter.class);
            fail();
        } catch (RuntimeException expected) {
        }
        container.bind(Greeter.class, Hello.class);
        try {
            // A second binding for the same class is refused, even when it is a different kind of
            // binding from the first.
            container.bindInstance(Greeter.class, new Hello());
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
