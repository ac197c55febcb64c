// Stand-in server's endpoints: each part of the app adds the ones its jobs call, in its own class,
// with its seed data in stubs/standin-data/PART.json.
package standin;

final class Routes {
    private Routes() { }

    static void register(StandInServer server) {
        ShellRoutes.register(server);
        ConciergeCommonRoutes.register(server);
        HomeRoutes.register(server);
        ConciergeRoutes.register(server);
        KeyRoutes.register(server);
        CheckoutRoutes.register(server);
    }
}
