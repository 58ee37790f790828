/*
 * Lists the RPC servers the app can point at, with each constant storing its base address in
 * rpcUrl; only prod and dev use HTTPS.
 */
package com.talmetro.carv

enum class ServerEnvironment(val rpcUrl: String) {
    prod("https://rpc.service.example"),
    dev("https://dev-rpc.service.example"),

    ocd_local_windows("http://100.125.217.44:9999"),
    ocd_local_mac("http://100.122.100.44:9999"),

    ps_local("http://100.70.17.93:9999"),

    ph_local("http://100.72.220.24:9999"),

    localhost("http://127.0.0.1:9999"),

    localhost_emulator("http://10.0.2.2:9999")
}
