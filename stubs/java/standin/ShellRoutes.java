// Stand-in server's endpoints for the shell's own web API (co/kr/miredex/HanhwaResort: version, splash, auto login, push).
package standin;

final class ShellRoutes {
    private ShellRoutes() { }

    static void register(StandInServer server) {
    }
}
