// Stand-in server's endpoints: each part of the app adds the ones its jobs call.
package standin;

final class Routes {
    private Routes() { }

    static void register(StandInServer server) {
    }
}
