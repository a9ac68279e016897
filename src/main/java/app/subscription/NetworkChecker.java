/*
 * Coroutine body that probes connectivity by opening a TCP connection to each host from
 * DnsServers.hosts() on DnsServers.port(), in list order, with the given socket factory. It
 * returns true at the first successful connect and false when the list is empty or every attempt
 * fails. Each socket is closed right after its connect attempt.
 */
package app.subscription;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collection;

import javax.net.SocketFactory;

import timber.log.Timber;

public final class NetworkChecker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SocketFactory factory;

   public NetworkChecker(SocketFactory factory, Continuation continuation) {
      super(2, continuation);
      this.factory = factory;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Iterable hosts = (Iterable)DnsServers.hosts();
      SocketFactory factory = this.factory;
      // The shortcut covers only empty Collections; any other empty Iterable skips the loop and
      // reaches the same false.
      if (hosts instanceof Collection && ((Collection)hosts).isEmpty()) {
         return false;
      }

      // Reachable as soon as one DNS server accepts a connection on port 53
      for (Object element : hosts) {
         String host = (String)element;

         try {
            Socket socket = factory.createSocket();
            // A factory that returns null makes the host be skipped without logging.
            if (socket == null) {
               continue;
            }

            Throwable cause = null;
            try {
               // The 1500 ms timeout bounds how long each unreachable host can stall the whole
               // check.
               socket.connect(new InetSocketAddress(host, DnsServers.port()), 1500);
            } catch (Throwable e) {
               cause = e;
               throw e;
            } finally {
               CloseableKt.closeFinally(socket, cause);
            }

            // The socket is already closed here; reaching this line means connect succeeded.
            return true;
         } catch (IOException e) {
            Timber.Forest.tag("NetworkCheck").e("Failed to connect to " + host + ": " + e.getMessage());
         }
      }

      return false;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NetworkChecker(this.factory, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((NetworkChecker)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
